// Stand-in for the Google Play billing helper. It answers unpaid: only an item that a test marks with
// markPaid is paid for when its purchase screen returns RESULT_OK, and is owned from then on.
// Set-up and inventory are answered on the main thread.
package com.tech.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IabHelper {
	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	private static final Set<String> paid = new HashSet<String>();
	private static final Set<String> owned = new HashSet<String>();

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final String base64PublicKey;
	private int requestCode = -1;
	private String sku;
	private String payload;
	private OnIabPurchaseFinishedListener purchaseListener;

	public IabHelper(Context context, String base64PublicKey) {
		this.base64PublicKey = base64PublicKey;
	}

	/** For tests only: the buyer pays for this item. */
	public static void markPaid(String sku) {
		paid.add(sku);
	}

	/**
	 * Here set-up depends only on the key; Google's sample helper binds to the billing service
	 * instead.
	 */
	public void startSetup(final OnIabSetupFinishedListener listener) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (base64PublicKey == null || base64PublicKey.isEmpty())
					listener.onIabSetupFinished(new IabResult(3, "Billing set-up failed: no public key"));
				else
					listener.onIabSetupFinished(new IabResult(0, "Setup successful."));
			}
		});
	}

	/**
	 * Both flags are ignored here; the sample helper also fetches item details when asked.
	 */
	public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus, final QueryInventoryFinishedListener listener) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful."), new Inventory(owned));
			}
		});
	}

	public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String payload) {
		this.requestCode = requestCode;
		this.sku = sku;
		this.payload = payload;
		purchaseListener = listener;
		activity.startActivityForResult(new Intent("com.android.vending.billing.PURCHASE").putExtra("sku", sku), requestCode);
	}

	/**
	 * The data intent is ignored here; the sample helper reads and verifies purchase data from it.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != this.requestCode || purchaseListener == null)
			return false;
		OnIabPurchaseFinishedListener listener = purchaseListener;
		purchaseListener = null;
		if (resultCode == Activity.RESULT_OK && paid.contains(sku)) {
			owned.add(sku);
			listener.onIabPurchaseFinished(new IabResult(0, "Success"), new Purchase(sku, payload));
		} else
			listener.onIabPurchaseFinished(new IabResult(-1005, "User canceled or item not paid for"), null);
		return true;
	}

	/**
	 * The sample helper also unbinds from the billing service here.
	 */
	public void dispose() {
		purchaseListener = null;
	}
}
