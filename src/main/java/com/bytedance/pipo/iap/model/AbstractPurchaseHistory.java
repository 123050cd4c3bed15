/*
 * Holds the fields of one past purchase for read-only access by subclasses and callers.
 */
package com.bytedance.pipo.iap.model;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Abstract purchase history
 */
public class AbstractPurchaseHistory {

	protected String developerPayload;
	protected String originalString;
	protected List<String> products;
	protected long purchaseTime;
	protected String purchaseToken;
	protected int quantity;

	@NonNull
	public String getDeveloperPayload() {
		return developerPayload;
	}

	@NonNull
	public String getOriginalString() {
		return originalString;
	}

	@NonNull
	public List<String> getProducts() {
		return products;
	}

	public long getPurchaseTime() {
		return purchaseTime;
	}

	@NonNull
	public String getPurchaseToken() {
		return purchaseToken;
	}

	public int getQuantity() {
		return quantity;
	}
}
