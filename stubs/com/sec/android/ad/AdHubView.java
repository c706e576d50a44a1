// Stand-in for the Samsung AdHub SDK's banner view: a plain view that draws nothing. startAd is answered
// a second later on the main thread: received when the inventory id is not empty, failed otherwise.
package com.sec.android.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.sec.android.ad.info.AdSize;

public class AdHubView extends View {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private String inventoryId;
	private AdNotificationListener listener;

	public AdHubView(Context context) {
		super(context);
	}

	public void init(Context context, String inventoryId, AdSize adSize) {
		this.inventoryId = inventoryId;
	}

	public void setListener(AdNotificationListener listener) {
		this.listener = listener;
	}

	public void startAd() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (listener == null)
					return;
				if (inventoryId == null || inventoryId.isEmpty())
					listener.onAdFailed(AdHubView.this, new Exception("The inventory id is empty."));
				else
					listener.onAdReceived(AdHubView.this);
			}
		}, 1000);
	}

	public void stopAd() {
		handler.removeCallbacksAndMessages(null);
	}
}
