// Stand-in for the Amazon Mobile Ads SDK's banner view: a plain view that draws nothing. A load is answered
// a second later on the main thread: loaded when the registered app key is not empty, failed otherwise.
package com.amazon.device.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdLayout extends View {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdListener listener;

	public AdLayout(Activity activity, AdSize adSize) {
		super(activity);
	}

	public void loadAd(AdTargetingOptions options) {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (listener == null)
					return;
				if (AdRegistration.appKey == null || AdRegistration.appKey.isEmpty())
					listener.onAdFailedToLoad(AdLayout.this, new AdError("REQUEST_ERROR", "The app key is empty."));
				else
					listener.onAdLoaded(AdLayout.this, new AdProperties());
			}
		}, 1000);
	}

	public void setListener(AdListener listener) {
		this.listener = listener;
	}

	public void collapseAd() {
	}

	public void destroy() {
		handler.removeCallbacksAndMessages(null);
		listener = null;
	}
}
