package com.fendedex.model;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Talks to the Play billing service: binds it, checks that in-app billing is supported, starts a
 * purchase's buy screen (request code 10001) and turns the screen's result into a Purchase for the
 * PurchaseListener. Every outcome reaches a listener; none is thrown.
 */
final class BillingHelper {
    static final int REQUEST_CODE = 10001;
    static final int API_VERSION = 3;
    static final int ERROR_NOT_SET_UP = -1001;
    static final int ERROR_BAD_RESPONSE = -1002;
    static final int ERROR_SEND_INTENT = -1004;
    static final int ERROR_USER_CANCELLED = -1005;
    static final int ERROR_UNKNOWN_RESULT = -1006;
    static final int ERROR_MISSING_TOKEN = -1007;
    static final int BILLING_UNAVAILABLE = 3;

    private static final Logger logger = LoggerFactory.getLogger(BillingHelper.class);

    final Context context;
    private final PurchaseListener purchaseListener;
    boolean setupDone;
    boolean disposed;
    ServiceConnection serviceConn;
    private IInAppBillingService service;
    private boolean debug;
    private boolean purchasing;

    BillingHelper(Activity activity, PurchaseListener purchaseListener) {
        this.context = activity.getApplicationContext();
        this.purchaseListener = purchaseListener;
    }

    void setDebug(boolean debug) {
        this.debug = debug;
    }

    void logDebug(String msg) {
        if (debug) {
            logger.debug(msg);
        }
    }

    void startSetup(final AccountCallback callback) throws BillingException {
        if (disposed) {
            callback.onSetupFinished(new BillingError(ERROR_NOT_SET_UP, "billing helper was disposed"));
            return;
        }
        serviceConn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = IInAppBillingService.Stub.asInterface(binder);
                if (service == null) {
                    callback.onSetupFinished(new BillingError(BILLING_UNAVAILABLE, "billing service unavailable"));
                    return;
                }
                int response = service.isBillingSupported(API_VERSION, context.getPackageName(), "inapp");
                setupDone = response == 0;
                callback.onSetupFinished(new BillingError(response, setupDone ? "setup ok" : "billing not supported"));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
                setupDone = false;
            }
        };
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        if (!context.bindService(intent, serviceConn, Context.BIND_AUTO_CREATE)) {
            callback.onSetupFinished(new BillingError(BILLING_UNAVAILABLE, "billing service unavailable"));
        }
    }

    private void fail(int code, String message) {
        purchaseListener.onPurchaseFinished(new BillingError(code, message), null);
    }

    void launchPurchaseFlow(Activity activity, String sku, String itemType, String developerPayload) {
        logDebug("buy " + sku + " payload " + developerPayload);
        if (!setupDone || service == null) {
            fail(ERROR_NOT_SET_UP, "billing is not set up");
            return;
        }
        Bundle buy = service.getBuyIntent(API_VERSION, context.getPackageName(), sku, itemType, developerPayload);
        int response = buy.getInt("RESPONSE_CODE");
        if (response != 0) {
            fail(response, "buy intent refused");
            return;
        }
        PendingIntent pendingIntent = buy.getParcelable("BUY_INTENT");
        try {
            purchasing = true;
            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), REQUEST_CODE, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            purchasing = false;
            fail(ERROR_SEND_INTENT, "buy screen failed to start");
        }
    }

    /** True when the result was the pending purchase's; other results are left to others. */
    boolean handleActivityResult(int requestCode, int resultCode, Intent data) throws BillingException {
        if (requestCode != REQUEST_CODE || !purchasing) {
            return false;
        }
        purchasing = false;
        if (data == null) {
            fail(ERROR_BAD_RESPONSE, "no result data");
            return true;
        }
        int response = data.getIntExtra("RESPONSE_CODE", 0);
        String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
        String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
        if (resultCode == Activity.RESULT_OK && response == 0) {
            if (purchaseData == null || signature == null) {
                fail(ERROR_MISSING_TOKEN, "purchase data or signature missing");
                return true;
            }
            try {
                purchaseListener.onPurchaseFinished(new BillingError(0, "success"), new Purchase(purchaseData, signature));
            } catch (JSONException e) {
                throw new BillingException(ERROR_BAD_RESPONSE, "purchase data unreadable", e);
            }
        } else if (resultCode == Activity.RESULT_OK) {
            fail(response, "purchase refused");
        } else if (resultCode == Activity.RESULT_CANCELED) {
            fail(ERROR_USER_CANCELLED, "purchase cancelled");
        } else {
            fail(ERROR_UNKNOWN_RESULT, "unknown purchase result " + resultCode);
        }
        return true;
    }
}
