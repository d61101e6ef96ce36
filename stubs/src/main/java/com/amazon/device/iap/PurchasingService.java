// Stand-in for Amazon In-App Purchasing. It answers unpaid: the user holds no purchases and every
// purchase fails, unless a test sets PAID, when a purchase succeeds with a new receipt. Answers
// reach the registered listener on the main thread.
package com.amazon.device.iap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.RequestId;
import com.amazon.device.iap.model.UserData;
import com.amazon.device.iap.model.UserDataResponse;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class PurchasingService {
    public static final boolean IS_SANDBOX_MODE = true;
    /** Set by tests alone. */
    public static boolean PAID;

    private static PurchasingListener listener;
    private static UserData userData;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PurchasingService() {
    }

    public static void registerListener(Context context, PurchasingListener purchasingListener) {
        listener = purchasingListener;
        userData = new UserData("amzn1.account." + Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID), "US");
    }

    private static void post(Runnable r) {
        MAIN.post(r);
    }

    public static RequestId getUserData() {
        final RequestId id = new RequestId();
        post(new Runnable() {
            public void run() {
                listener.onUserDataResponse(new UserDataResponse(id, UserDataResponse.RequestStatus.SUCCESSFUL, userData));
            }
        });
        return id;
    }

    public static RequestId getPurchaseUpdates(boolean reset) {
        final RequestId id = new RequestId();
        post(new Runnable() {
            public void run() {
                listener.onPurchaseUpdatesResponse(new PurchaseUpdatesResponse(id, userData,
                        PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL, Collections.<Receipt>emptyList(), false));
            }
        });
        return id;
    }

    public static RequestId getProductData(Set<String> skus) {
        final RequestId id = new RequestId();
        final Set<String> unavailable = new HashSet<String>();
        post(new Runnable() {
            public void run() {
                listener.onProductDataResponse(new ProductDataResponse(ProductDataResponse.RequestStatus.SUCCESSFUL,
                        unavailable));
            }
        });
        return id;
    }

    public static RequestId purchase(final String sku) {
        final RequestId id = new RequestId();
        final boolean paid = PAID;
        post(new Runnable() {
            public void run() {
                listener.onPurchaseResponse(paid
                        ? new PurchaseResponse(id, userData, PurchaseResponse.RequestStatus.SUCCESSFUL,
                                new Receipt(UUID.randomUUID().toString(), sku))
                        : new PurchaseResponse(id, userData, PurchaseResponse.RequestStatus.FAILED, null));
            }
        });
        return id;
    }
}
