// Stand-in for the Samsung AdHub SDK's interstitial. startAd is answered a second later on the main
// thread: received when the inventory id is not empty, failed otherwise. A received ad shows itself,
// and with no screen to keep it open it is closed at once.
package com.sec.android.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdHubInterstitial {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final String inventoryId;
	private AdInterstitialListener listener;

	public AdHubInterstitial(Context context, String inventoryId) {
		this.inventoryId = inventoryId;
	}

	public void setListener(AdInterstitialListener listener) {
		this.listener = listener;
	}

	public void startAd() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (listener == null)
					return;
				if (inventoryId == null || inventoryId.isEmpty()) {
					listener.onAdInterstitialFailed(AdHubInterstitial.this, new Exception("The inventory id is empty."));
					return;
				}
				listener.onAdInterstitialReceived(AdHubInterstitial.this);
				listener.onAdInterstitialClosed(AdHubInterstitial.this);
			}
		}, 1000);
	}
}
