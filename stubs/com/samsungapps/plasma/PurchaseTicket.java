// Stand-in for Samsung Apps' Plasma purchase ticket.
package com.samsungapps.plasma;

public class PurchaseTicket {
	private final String purchaseId;

	PurchaseTicket(String purchaseId) {
		this.purchaseId = purchaseId;
	}

	public String getPurchaseId() {
		return purchaseId;
	}
}
