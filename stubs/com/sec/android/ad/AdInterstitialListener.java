// Stand-in for the Samsung AdHub SDK's interstitial listener.
package com.sec.android.ad;

public interface AdInterstitialListener {
	void onAdInterstitialReceived(AdHubInterstitial ad);

	void onAdInterstitialFailed(AdHubInterstitial ad, Exception error);

	void onAdInterstitialClosed(AdHubInterstitial ad);
}
