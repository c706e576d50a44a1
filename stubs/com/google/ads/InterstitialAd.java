// Stand-in for the Google AdMob SDK's interstitial. A load is answered a second later on the main thread:
// received when the ad unit id is not empty, failed otherwise. With no screen to keep it open, show
// presents the ad and then dismisses it.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final String adUnitId;
	private AdListener listener;
	private boolean ready;

	public InterstitialAd(Activity activity, String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		ready = false;
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (listener == null)
					return;
				ready = adUnitId != null && !adUnitId.isEmpty();
				if (ready)
					listener.onReceiveAd(InterstitialAd.this);
				else
					listener.onFailedToReceiveAd(InterstitialAd.this, AdRequest.ErrorCode.INVALID_REQUEST);
			}
		}, 1000);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public boolean isReady() {
		return ready;
	}

	public void show() {
		if (!ready || listener == null)
			return;
		ready = false;
		listener.onPresentScreen(this);
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onDismissScreen(InterstitialAd.this);
			}
		});
	}

	public void stopLoading() {
		handler.removeCallbacksAndMessages(null);
	}
}
