// Stand-in for Amazon In-App Purchasing's manager, in sandbox mode. It answers unpaid: only an item that
// a test marks with markPaid is paid for, and is owned from then on. The answers go to the registered
// observer on the main thread.
package com.amazon.inapp.purchasing;

import android.os.Handler;
import android.os.Looper;

import com.amazon.inapp.purchasing.PurchaseResponse.PurchaseRequestStatus;

import java.util.HashSet;
import java.util.Set;

public class PurchasingManager {
	private static final Set<String> paid = new HashSet<String>();
	private static final Set<String> owned = new HashSet<String>();
	private static BasePurchasingObserver observer;

	/** For tests only: the buyer pays for this item. */
	public static void markPaid(String sku) {
		paid.add(sku);
	}

	public static void registerObserver(final BasePurchasingObserver purchasingObserver) {
		observer = purchasingObserver;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				purchasingObserver.onSdkAvailable(true);
			}
		});
	}

	public static void initiateGetUserIdRequest() {
		// the user id would come to an observer's onGetUserIdResponse, which no observer here has
	}

	/**
	 * Returns nothing in this stub, unlike Amazon's, which returns the request id as a String.
	 */
	public static void initiatePurchaseRequest(final String sku) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				PurchaseRequestStatus status = PurchaseRequestStatus.FAILED;
				if (owned.contains(sku))
					status = PurchaseRequestStatus.ALREADY_ENTITLED;
				else if (paid.contains(sku)) {
					owned.add(sku);
					status = PurchaseRequestStatus.SUCCESSFUL;
				}
				observer.onPurchaseResponse(new PurchaseResponse(status));
			}
		});
	}
}
