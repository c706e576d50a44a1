// Stand-in for Samsung Apps' Plasma item information.
package com.samsungapps.plasma;

public class ItemInformation {
	private final String itemId;

	ItemInformation(String itemId) {
		this.itemId = itemId;
	}

	public String getItemId() {
		return itemId;
	}
}
