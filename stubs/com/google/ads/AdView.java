// Stand-in for the Google AdMob SDK's banner view: a plain view that draws nothing. A load is answered
// a second later on the main thread: received when the ad unit id is not empty, failed otherwise.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View implements Ad {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final String adUnitId;
	private AdListener listener;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (listener == null)
					return;
				if (adUnitId == null || adUnitId.isEmpty())
					listener.onFailedToReceiveAd(AdView.this, AdRequest.ErrorCode.INVALID_REQUEST);
				else
					listener.onReceiveAd(AdView.this);
			}
		}, 1000);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void stopLoading() {
		handler.removeCallbacksAndMessages(null);
	}

	public void destroy() {
		stopLoading();
		listener = null;
	}
}
