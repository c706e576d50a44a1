// Stand-in for the Samsung AdHub SDK's banner sizes.
package com.sec.android.ad.info;

public enum AdSize {
	BANNER, TABLET_300x250, TABLET_480x60, TABLET_728x90
}
