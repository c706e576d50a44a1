// Stand-in for Samsung Apps' Plasma information on a purchased item.
package com.samsungapps.plasma;

public class PurchasedItemInformation {
	private final String itemId;
	private final String purchaseId;

	PurchasedItemInformation(String itemId, String purchaseId) {
		this.itemId = itemId;
		this.purchaseId = purchaseId;
	}

	@Override
	public String toString() {
		return "item " + itemId + ", purchase " + purchaseId;
	}
}
