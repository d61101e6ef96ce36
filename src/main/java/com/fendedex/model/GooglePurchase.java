/*
 * Holds one Google purchase record whose fields are set only through the six-argument constructor,
 * while the no-argument constructor leaves them null or zero. It exposes the product, order and
 * payload values, sorts records newest first by purchase time, and renders every field as one
 * bracketed text line.
 */
package com.fendedex.model;

/** 
 * Google订单。
 */
final class GooglePurchase implements Comparable {

	private int responseCode;
	private String productId;
	private String packageName;
	private String orderId;
	private long purchaseTime;
	private String developerPayload;

	public GooglePurchase() {
	}


	public GooglePurchase(int responseCode, String productId,
			String packageName, String orderId, long purchaseTime,
			String developerPayload) {
		this.responseCode = responseCode;
		this.productId = productId;
		this.packageName = packageName;
		this.orderId = orderId;
		this.purchaseTime = purchaseTime;
		this.developerPayload = developerPayload;
	}

	public final String getProductId() {
		return productId;
	}

	public final String getOrderId() {
		return orderId;
	}

	public final String getDeveloperPayload() {
		return developerPayload;
	}

	@Override
	public final int compareTo(Object another) {
		// Negating the time difference puts later purchases first: this at 200 against another at
		// 100 gives -(100) = -100, so this sorts ahead. Any argument that is not a GooglePurchase
		// throws ClassCastException.
		return -(int) (this.purchaseTime - ((GooglePurchase) another).purchaseTime);
	}

	@Override
	public final String toString() {
		StringBuilder str = new StringBuilder("GoogleOrderInfo [");
		str.append("responseCode:").append(responseCode);
		str.append(",productId:").append(productId);
		str.append(",packageName:").append(packageName);
		str.append(",orderId:").append(orderId);
		str.append(",purchaseTime:").append(purchaseTime);
		str.append(",developerPayload:").append(developerPayload);
		// The appId and veriCode entries come from no field, so they always print as null and 0.
		str.append(",appId:").append((String) null);
		str.append(",veriCode:").append(0);
		str.append("]");
		return str.toString();
	}

}
