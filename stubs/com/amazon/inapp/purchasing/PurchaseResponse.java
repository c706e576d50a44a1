// Stand-in for Amazon In-App Purchasing's purchase response.
package com.amazon.inapp.purchasing;

/**
 * This stub keeps only the request status; Amazon's response also gives the receipt, user id and
 * request id.
 */
public class PurchaseResponse {
	public enum PurchaseRequestStatus {
		SUCCESSFUL, FAILED, ALREADY_ENTITLED
	}

	private final PurchaseRequestStatus status;

	PurchaseResponse(PurchaseRequestStatus status) {
		this.status = status;
	}

	public PurchaseRequestStatus getPurchaseRequestStatus() {
		return status;
	}
}
