// Stand-in for the Samsung AdHub SDK's banner listener.
package com.sec.android.ad;

public interface AdNotificationListener {
	void onAdReceived(AdHubView view);

	void onAdFailed(AdHubView view, Exception error);
}
