/*
 * Connects the Amazon In-App Purchasing SDK to the game's server. startPurchase creates a server
 * order on a background executor, asks the SDK to buy the SKU that order returns, and records the
 * SDK request id against the order's transaction id in orderTxIds. The SDK later answers through
 * onPurchaseResponse or onPurchaseUpdatesResponse, which pass each receipt to sendReceiptToServer.
 * That method submits the receipt with the matching transaction id and records accepted receipt
 * ids in sentReceiptIds so the same receipt is not reported twice. startPurchase only proceeds
 * after a successful product-data or purchase-updates response has set purchasesAvailable, and
 * caller-visible results go out through AppUtils.dispatchChargeResult on the UI thread.
 */
package com.fendedex.model;

import android.app.Activity;
import android.widget.Toast;

import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.RequestId;
import com.amazon.device.iap.model.UserDataResponse;
import com.fendedex.sdk.r.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Amazon In-App Purchasing listener that creates orders and reports receipts to the server. */
class AmazonPurchaseHandler implements PurchasingListener {
	static final Logger LOG =  LoggerFactory.getLogger(AmazonPurchaseHandler.class);

	/**
	 * Replaced by each startPurchase call, and used for toasts and for running result dispatches
	 * on the UI thread.
	 */
	Activity activity;
	/**
	 * Stays false until a SUCCESSFUL product-data or purchase-updates response arrives, and any
	 * later non-successful one of either kind resets it to false.
	 */
	private boolean purchasesAvailable = false;
	/**
	 * Holds receipt ids the server accepted or asked to clear, checked before every submission and
	 * saved as a JSON array after each addition.
	 */
	List<String> sentReceiptIds=new ArrayList<String>();
	/**
	 * Maps the purchase request id string to the server order's txId; entries are added in
	 * startPurchase and removed the first time a receipt for that request id is sent.
	 */
	Map<String,String> orderTxIds=new TreeMap<String, String>();
	/**
	 * Parameters of the latest startPurchase call, read by onPurchaseResponse to report a failed
	 * purchase.
	 */
	PayParams payInfo;	
	/**
	 * Registers this handler as the Amazon purchasing listener.
	 * 
	 * @param activity
	 */
	public AmazonPurchaseHandler(Activity activity) {
		this.activity = activity;
        // From here on the SDK delivers every response to the four callbacks below.
        PurchasingService.registerListener(activity.getApplicationContext(), this);
	}
	
	/**
	 * Fires three SDK requests whose answers arrive later on the registered callbacks, and does
	 * nothing when the Amazon pay type is disabled; any exception is only logged.
	 */
	protected static void queryPurchaseState() {
		try {
			if (!AppUtils.isPayTypeEnabled(R.string.pay_type_amazon)) {
				return;
			}
			
			RequestId requestId = PurchasingService.getUserData();
			LOG.info("onResume: call getUserData:{}", requestId);
			// Passing false asks only for updates since the last checkpoint rather than the full
			// purchase history.
			requestId = PurchasingService.getPurchaseUpdates(false);
			LOG.info("onResume: getPurchaseUpdates:{}", requestId);
			// Asks about the SKUs that are the keys of AppUtils.getProducts().
			requestId = PurchasingService.getProductData(AppUtils.getProducts().keySet());
			LOG.info("onResume getProductData:{}", requestId);
		} catch (Exception e) {
			LOG.warn("Exception", e);
		}
	}
	/**
	 * Receives product data responses from the In-App Purchasing SDK.
	 * 
	 * @see com.amazon.device.iap.PurchasingListener#onProductDataResponse(com.amazon.device.iap.model.ProductDataResponse)
	 */
	@Override
	public void onProductDataResponse(final ProductDataResponse response) {
		LOG.info("AmazonPurchasingListener.onProductDataResponse:{}", response);
		final ProductDataResponse.RequestStatus status = response
				.getRequestStatus();
		LOG.debug("onProductDataResponse: RequestStatus (" + status + ")");

		boolean ok = false;
		// A status with no case here leaves ok false, the same as a failure.
		switch (status) {

		case SUCCESSFUL:
			LOG.debug("onProductDataResponse: successful.  The item data map in this response includes the valid SKUs");

			// Unavailable SKUs are only counted and logged; the response still counts as success.
			final Set<String> unavailableSkus = response.getUnavailableSkus();
			LOG.debug("onProductDataResponse: "+unavailableSkus.size()+" unavailable skus");

			ok = true;
			break;

		case FAILED:
		case NOT_SUPPORTED:
			LOG.debug("onProductDataResponse: failed, should retry request");
			break;
		}

		this.purchasesAvailable = ok;
	}

	/**
	 * Receives purchase responses from the In-App Purchasing SDK.
	 * 
	 * @see com.amazon.device.iap.PurchasingListener#onPurchaseResponse(com.amazon.device.iap.model.PurchaseResponse)
	 */
	@Override
	public void onPurchaseResponse(PurchaseResponse response) {
		LOG.info("AmazonPurchasingListener.onPurchaseResponse:{}", response);
		final String requestId = response.getRequestId().toString();
		final String userId = response.getUserData().getUserId();
		final PurchaseResponse.RequestStatus status = response.getRequestStatus();
		LOG.debug("onPurchaseResponse: requestId (" + requestId
				+ ") userId (" + userId + ") purchaseRequestStatus ("
				+ status + ")");
		
		try {
			String message = "Fail";
			// "Fail" stays as the message for any status without its own case.
			switch (status) {

			case SUCCESSFUL:
				final Receipt receipt = response.getReceipt();
				// No dispatch happens here because sendReceiptToServer is called with doCallback
				// true and reports the result itself.
				sendReceiptToServer(response.getUserData().getUserId(), response.getRequestId().toString(), receipt, true);
				LOG.debug("onPurchaseResponse: receipt json:{}", receipt.toJSON().toString().replaceAll("\n", ""));
				break;

			case ALREADY_PURCHASED:
				message = "onPurchaseResponse: ALREADY_PURCHASED";
				break;

			case INVALID_SKU:
				message = "onPurchaseResponse: INVALID_SKU";
				break;

			case FAILED:
				message = "onPurchaseResponse: FAILED";
				break;
			case NOT_SUPPORTED:
				message = "onPurchaseResponse: NOT_SUPPORTED";
				break;
			}

			// Every non-successful status shows a toast and reports failure using the product id
			// and payload saved by startPurchase.
			if (status != PurchaseResponse.RequestStatus.SUCCESSFUL) {
				LOG.debug(message);
				Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
				AppUtils.dispatchChargeResult(activity, false, payInfo.getProductId(), payInfo.getPayload(), null);
			} else {
				LOG.info("Success");
			}
			
		} catch (Exception e) {
			LOG.warn("onPurchaseResponse", e);
		}
	}
	
	/**
	 * Runs on the shared executor. With doCallback true, each path that ends the task reports
	 * exactly one result on the UI thread; with false, as for purchase updates, the task is
	 * silent.
	 */
	final void sendReceiptToServer(final String userId, final String requestId, final Receipt receipt, final boolean doCallback) {
		AppUtils.getExecutor().execute(new Runnable() {
			
			@Override
			public void run() {
				// A receipt already recorded is not resubmitted, and the caller gets a failure
				// tagged "repeart".
				if (sentReceiptIds.contains(receipt.getReceiptId())) {
					LOG.info("had send sendReceipt:{}", receipt.getReceiptId());
					if (doCallback) {
						activity.runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								AppUtils.dispatchChargeResult(activity, false, "repeart", null, null);
							}
						});
					}
					return ;
				}
				
				LOG.debug("receipt:{} docallback:{}", receipt.toJSON(), doCallback);
				final JsonObject jobj=new JsonObject();
				jobj.addProperty("userid", userId);
				jobj.addProperty("receiptid", receipt.getReceiptId());
				jobj.addProperty("sandbox", PurchasingService.IS_SANDBOX_MODE);
				jobj.addProperty("unid", AppUtils.getUnid());
				// Purchase-updates responses carry their own request id, which never enters this
				// map, so only a direct purchase normally finds a transaction id.
				String orderTxId = orderTxIds.remove(requestId);
				if (orderTxId != null) {
					jobj.addProperty("order_txid", orderTxId);
				}
				// The loop runs with retCount at 3, 2 and 1, so at most three calls are made. Only
				// a null answer retries; any non-null answer ends the loop, even one carrying an
				// error code.
				int retCount = 3;
				JsonObject object = null;
				try {
					// up to three attempts until the server answers
					while (retCount-- >0) {
						// The JSON payload is encrypted and then Base64-encoded before submission.
						object = AccountApi.submitReceipt(Base64Codec.encode(CipherUtil.encrypt(jobj.toString().getBytes(), "CHANGEME")));
						if (object != null) {
							break;
						}
					}
					LOG.info("do call server:{} result:{}", jobj, object);
					// An answer counts as success when it has no code or a code of 1000. Its data
					// is parsed into OrderData, and the optional signedData is passed on as the
					// signer.
					if (object != null && (!object.has("code") || object.get("code").getAsInt() == 1000)) {
						final OrderData order = OrderData.parse(object.get("data").getAsJsonObject());
						final String signer = object.has("signedData") ? object.get("signedData").getAsString() : null;
						// The receipt is recorded only after a successful answer, and the whole
						// list is saved again each time.
						sentReceiptIds.add(receipt.getReceiptId());
						AppUtils.saveString("DREAMKSKY_AMAZON_PAY_LIST", new Gson().toJson(sentReceiptIds));
						if (doCallback) {
							activity.runOnUiThread(new Runnable() {
								
								@Override
								public void run() {
									AppUtils.dispatchChargeResult(activity, true, order.sku, order.detail, signer);
								}
							});

						}
						return ;
					} else if (object != null && object.has("data")) {
						JsonObject data = object.getAsJsonObject("data");
						if (data.has("clearData") && data.get("clearData").getAsBoolean()) {
							sentReceiptIds.add(receipt.getReceiptId());
							AppUtils.saveString("DREAMKSKY_AMAZON_PAY_LIST", new Gson().toJson(sentReceiptIds));
						}
					}
					
					// Reached when the server never answered or answered with an error code.
					if (doCallback) {
						activity.runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								AppUtils.dispatchChargeResult(activity, false, "callbackError", null, null);
							}
						});

					}
				} catch (Exception e) {
					LOG.warn("Exception", e);
					if (doCallback) {
						activity.runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								AppUtils.dispatchChargeResult(activity, false, "Exception", null, null);
							}
						});
					}
				}
			}
		});
	}
	
	
	public final void startPurchase(final Activity activity, final PayParams payInfo) {
		// Without a successful product-data or purchase-updates response, the purchase fails at
		// once on the UI thread.
		if (!purchasesAvailable) {
			activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					Toast.makeText(activity, activity.getResources().getString(R.string.CODE_FAIL), Toast.LENGTH_LONG).show();
					AppUtils.dispatchChargeResult(activity, false, payInfo.getProductId(), payInfo.getPayload(), null);
				}
			});
			return ;
		}
		// Calling this again before the SDK answers overwrites these, so the earlier purchase
		// would be reported with the newer parameters.
		this.payInfo = payInfo;
		this.activity = activity;
		AppUtils.getExecutor().execute(new Runnable() {
			
			@Override
			public void run() {
				final JsonObject object = AccountApi.createOrder(AppUtils.getUnid(), payInfo.getProductId(), 8, payInfo.getPayload());
				LOG.info("payorder:{}", object);
				// Any answer other than code 1000, including a missing answer or a missing code,
				// ends the purchase as a failure.
				if (object == null || !object.has("code") || object.get("code").getAsInt() != 1000) {
					activity.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							Toast.makeText(activity, activity.getResources().getString(R.string.CODE_FAIL), Toast.LENGTH_LONG).show();
							AppUtils.dispatchChargeResult(activity, false, payInfo.getProductId(), payInfo.getPayload(), null);
						}
					});
					return ;
				}
				
				activity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						try {
							try {
								// The SKU bought comes from the server's order and not from
								// payInfo.
								final OrderData order = OrderData.parse(object.get("data").getAsJsonObject());
								RequestId requestId = PurchasingService.purchase(order.sku);
								// Keying the txId by request id lets sendReceiptToServer attach it
								// when this purchase's receipt arrives.
								orderTxIds.put(requestId.toString(), order.txId);
								LOG.info("onBuyOrangeClick: requestId ({})", requestId);
							} catch (Exception e) {
								// On this path the user only sees a toast; dispatchChargeResult is
								// not called.
								AmazonPurchaseHandler.this.activity.runOnUiThread(new Runnable() {
									
									@Override
									public void run() {
										Toast.makeText(AmazonPurchaseHandler.this.activity, AmazonPurchaseHandler.this.activity.getResources().getString(R.string.CODE_FAIL), Toast.LENGTH_LONG).show();
									}
								});
								LOG.warn("Exception", e);
							}
						} catch (Throwable e) {
							LOG.warn("Exception", e);
						}
						
					}
				});
			}
		});
	}

	/**
	 * Receives purchase update responses from the In-App Purchasing SDK and
	 * reports the returned receipts to the server.
	 * 
	 * @see com.amazon.device.iap.PurchasingListener#onPurchaseUpdatesResponse(com.amazon.device.iap.model.PurchaseUpdatesResponse)
	 */
	@Override
	public void onPurchaseUpdatesResponse(final PurchaseUpdatesResponse response) {
		LOG.info(
				"AmazonPurchasingListener.onPurchaseUpdatesResponse:{}",
				response);
		LOG.info(
				"onPurchaseUpdatesResponse: requestId (" + response.getRequestId()
						+ ") purchaseUpdatesResponseStatus ("
						+ response.getRequestStatus()
						+ ") userId (" + response.getUserData().getUserId() + ")");

		boolean ok = false;
		PurchaseUpdatesResponse.RequestStatus status = response
				.getRequestStatus();
		switch (status)

		{
		case SUCCESSFUL: {
			// Receipts are submitted one at a time on the executor, with a one-second pause before
			// each, and without callbacks.
			AppUtils.getExecutor().execute(new Runnable() {
						
						@Override
						public void run() {
							for (Receipt receipt : response.getReceipts()) {
								try {
									Thread.sleep(1000);
								} catch (InterruptedException e) {
									LOG.warn("Exception", e);
								}
								sendReceiptToServer(response.getUserData().getUserId(), response.getRequestId().toString(), receipt, false);
							}
							// When more pages exist, the next one arrives in another call of this
							// method.
							if (response.hasMore()) {
								PurchasingService.getPurchaseUpdates(false);
							}
					}
				});

			// ok becomes true once the task is queued, whatever the server later answers.
			ok = true;
			break;
		}
		case FAILED:
		case NOT_SUPPORTED:
			LOG.info("onProductDataResponse: failed, should retry request");
			break;
		}

		this.purchasesAvailable = ok;
	}

	/**
	 * Receives user data responses from the In-App Purchasing SDK.
	 * 
	 * @see com.amazon.device.iap.PurchasingListener#onUserDataResponse(com.amazon.device.iap.model.UserDataResponse)
	 */
	@Override
	public void onUserDataResponse(final UserDataResponse response) {
		LOG.info("AmazonPurchasingListener.onUserDataResponse:{}", response);
		final UserDataResponse.RequestStatus status = response
				.getRequestStatus();
		LOG.debug("onGetUserDataResponse: requestId ("
				+ response.getRequestId() + ") userIdRequestStatus: "
				+ status + ")");

		// User data is only logged; nothing from it is stored.
		switch (status) {
		case SUCCESSFUL:
			LOG.debug("onUserDataResponse: get user id (" + response.getUserData().getUserId()
					+ ", marketplace (" + response.getUserData().getMarketplace()
					+ ") ");
			break;

		case FAILED:
		case NOT_SUPPORTED:
			LOG.debug("onUserDataResponse failed, status code is {}", status);
			break;
		}
	}

}
