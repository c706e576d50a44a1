// Stand-in for the Google AdMob SDK's banner sizes.
package com.google.ads;

public enum AdSize {
	BANNER, IAB_BANNER, IAB_LEADERBOARD, IAB_MRECT, IAB_WIDE_SKYSCRAPER, SMART_BANNER
}
