// Stand-in for the Amazon Mobile Ads SDK's registration: it keeps the app key that the ads are loaded for.
package com.amazon.device.ads;

import android.content.Context;

public class AdRegistration {
	static String appKey;

	public static void setAppKey(String key) {
		appKey = key;
	}

	public static void enableTesting(boolean enable) {
	}

	public static void enableLogging(boolean enable) {
	}

	public static void registerApp(Context context) {
	}
}
