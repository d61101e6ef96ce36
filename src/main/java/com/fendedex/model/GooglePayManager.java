/*
 * Wraps an in-app billing helper so a game can buy a product in two stages: first a server-side
 * order, then the store purchase flow. The constructor builds the BillingHelper around
 * purchaseListener and starts setup on the AppUtils executor after fetching server app info. pay()
 * stores its parameters, creates the order on the executor, and then on the UI thread launches the
 * purchase flow with the returned order id. The store result must be handed to onActivityResult2,
 * which passes it to the helper, which in turn reports through purchaseListener. The static
 * payParams holds the last pay() request, and every failure report reads it.
 */
package com.fendedex.model;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.JsonObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class GooglePayManager {
	
	static final Logger log=LoggerFactory.getLogger(GooglePayManager.class);
	
	BillingHelper billingHelper;
	
	SetupListener setupListener = new SetupListener(this);
	
	InventoryHolder inventoryHolder = new InventoryHolder();
	
	Activity activity;
	
	/**
	 * Static, so it is shared by every instance and holds only the most recent pay() request. It
	 * stays null until the first pay(), which is why the setup and listener failure paths check it
	 * before use.
	 */
	static PayParams payParams;
	
	/**
	 * Returns before billing setup finishes, because setup runs later on the executor. A caller
	 * can reach pay() before the helper is ready.
	 */
	public GooglePayManager(Activity activity) throws BillingException {
		this.activity = activity;
		
		// purchaseListener is an instance field initializer, so Java has already assigned it
		// before this constructor body runs, and the helper receives a non-null listener.
		billingHelper=new BillingHelper(activity, purchaseListener);
		
		billingHelper.setDebug(AppUtils.isDebugable());
		
        AppUtils.getExecutor().execute(new Runnable() {
			@Override
			public void run() {
				final AppConfigParser result=AppUtils.getServerAppInfo();
		        try {
					billingHelper.startSetup(new AccountCallback(this, result));
		        } catch (BillingException e) {
		        	log.warn("Exception",e);
		        	
		        	// A setup failure becomes a failed charge only if some pay() has already
		        	// stored its parameters. Otherwise it is only logged.
		        	if(payParams!=null){
		        		AppUtils.dispatchChargeResult(activity, false, payParams.getProductId(), payParams.getPayload(),null);
		        	}
				}
			}

		});
	}
	
	/**
	 * Works directly on the helper's fields. It clears setupDone, unbinds the service only when
	 * both the connection and the context exist, and then sets disposed. billingHelper itself is
	 * kept, so onActivityResult2 still forwards results to it.
	 */
	public void dispose() {
		BillingHelper helper = billingHelper;
		helper.logDebug("Disposing.");
		helper.setupDone = false;
		if (helper.serviceConn != null) {
			helper.logDebug("Unbinding from service.");
			if (helper.context != null) {
				helper.context.unbindService(helper.serviceConn);
			}
		}
		helper.disposed = true;
	}

	private PurchaseListener purchaseListener = new PurchaseListener() {
		@Override
		public void onPurchaseFinished(BillingError result, Purchase purchase) {
			log.warn("google Purchase finished: " + result + ", purchase: " + purchase);

			if (result.isFailure()) {
				//购买失败处理
				log.warn("google Error purchasing: " + result);

				// The failure is dispatched on the UI thread. It uses empty product and payload
				// strings when no pay() has recorded parameters.
				activity.runOnUiThread(new Runnable(){
					public void run(){
						if(payParams==null){
							AppUtils.dispatchChargeResult(activity, false, "","", null);
						}else{
							AppUtils.dispatchChargeResult(activity, false, payParams.getProductId(), payParams.getPayload(), null);
						}
					}
				});
            
				
			} else {
				//购买成功处理
				try{
					log.info("data:{} sign:{}",purchase.data,purchase.signature);
					// A failure to save the raw purchase is logged and swallowed, so
					// processGooglePurchase below still runs.
					AppUtils.saveGooglePayResult(purchase.data, purchase.signature);
				}catch(Exception e){
					log.warn("Exception",e);
				}
				
				log.info("dogoogle onIabPurchaseFinished 2");
				
				AppUtils.processGooglePurchase(purchase.orderId,purchase.data,purchase.signature);
				
				log.debug("Purchase successful.");
			}
		}
	};

	protected void onActivityResult2(Activity activity, int requestCode, int resultCode, Intent extras) {
		log.warn("google onActivityResult");
		log.warn("google onActivityResult(" + requestCode + "," + resultCode + "," + extras);

		// Only request code 10001 reaches the helper; any other code is logged and dropped. If the
		// helper returns false, that is also only logged. A BillingException shows its message and
		// code in a toast, guarded so a toast failure is logged instead.
		if (requestCode == 10001){
			if (billingHelper != null){
				try{
					boolean result=billingHelper.handleActivityResult(requestCode, resultCode, extras);
					if (result){
						log.warn("google onActivityResult handled by IABUtil.");
					} else {
						log.warn("google fail onActivityResult");
					}
				} catch (BillingException ex){
					log.warn("google fail onActivityResult 2");
					try{
						Toast.makeText(activity, ex.error.message + "(" + ex.error.code + ")", Toast.LENGTH_LONG).show();
					} catch (Exception e1){
						log.error("Exception", e1);
					}
				}
			}
		}else{
			log.warn("google code fail");
		}
	}	
	
	/**
	 * Overwrites the shared payParams and the activity before the background order request, so a
	 * second pay() in flight replaces what the first one's failure reports use.
	 */
	public void pay(final Activity activity,final PayParams pp) {
		
		payParams=pp;
		
		this.activity=activity;
		
        AppUtils.getExecutor().execute(new Runnable() {
			@Override
			public void run() {
				final JsonObject result =AccountApi.createOrder(AppUtils.getUnid(),
						pp.getProductId(), 1,
						pp.getPayload());
		        log.info("payorder:{}",result);
		        // The order counts as accepted only when the JSON has "code" equal to 1000. A null
		        // result, a missing code or any other value, such as 1001, dispatches a failed
		        // charge on the UI thread.
		        if(result==null||!result.has("code")||result.get("code").getAsInt()!=1000){
					activity.runOnUiThread(new Runnable(){
						@Override
						public void run() {
							AppUtils.dispatchChargeResult(activity, false, payParams.getProductId(), payParams.getPayload(),null);
						}
					});
		        }else{
		        	activity.runOnUiThread(new Runnable(){
						@Override
						public void run() {
							try{
								try{
									// Parses the order data and stores its content under
									// "GP_ORDER_LOG_" plus the order id. It then launches an
									// "inapp" purchase for the product, passing that order id. Any
									// exception along the way dispatches a failed charge.
									OrderData ordData=OrderData.parse(result.get("data").getAsJsonObject());
									
									AppUtils.saveString("GP_ORDER_LOG_"+ordData.orderId, ordData.content);
									
									log.info("orderData:{}",ordData);
									
							        billingHelper.launchPurchaseFlow(GooglePayManager.this.activity, payParams.getProductId(), "inapp", ordData.orderId);
								}catch(Exception e){
									GooglePayManager.this.activity.runOnUiThread(new Runnable(){
										@Override
										public void run() {
											AppUtils.dispatchChargeResult(GooglePayManager.this.activity, false, payParams.getProductId(), payParams.getPayload(),null);
										}
									});
									log.warn("Exception",e);
								}
							}catch(Throwable t){
								log.warn("Exception",t);
							}
						}
					});
		        }
			}
		});
	}
}
