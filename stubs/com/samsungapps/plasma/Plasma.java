// Stand-in for Samsung Apps' Plasma in-app purchase. It answers unpaid: only an item that a test marks
// with markPaid is paid for. Developer mode pays nothing. The answers come on the main thread.
package com.samsungapps.plasma;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class Plasma {
	private static final Set<String> paid = new HashSet<String>();

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final String itemGroupId;
	private PlasmaListener listener;

	public Plasma(String itemGroupId, Activity activity) {
		this.itemGroupId = itemGroupId;
	}

	/** For tests only: the buyer pays for this item. */
	public static void markPaid(String itemId) {
		paid.add(itemId);
	}

	public void setPlasmaListener(PlasmaListener listener) {
		this.listener = listener;
	}

	public void setDeveloperFlag(int flag) {
	}

	public void requestPurchaseItem(final int transactionId, final String itemId) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (itemGroupId == null || itemGroupId.isEmpty() || itemId == null || itemId.isEmpty()) {
					listener.onPurchaseItemInitialized(transactionId, 1, null);
					return;
				}
				final String purchaseId = UUID.randomUUID().toString();
				listener.onPurchaseItemInitialized(transactionId, 0, new PurchaseTicket(purchaseId));
				handler.post(new Runnable() {
					@Override
					public void run() {
						listener.onPurchaseItemFinished(transactionId, paid.contains(itemId) ? 0 : 1,
								new PurchasedItemInformation(itemId, purchaseId));
					}
				});
			}
		});
	}
}
