// Stand-in for the Play billing service (its AIDL interface and the service), called in process.
// Billing cannot be had here: the stand-in service answers unpaid (a buy ends cancelled) unless a test sets PAID, when it hands out the buy screen's intent and the
// test gives the screen's result.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

public interface IInAppBillingService extends IInterface {
    int RESULT_OK = 0;
    int RESULT_USER_CANCELED = 1;

    int isBillingSupported(int apiVersion, String packageName, String type);

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload);

    abstract class Stub extends Binder implements IInAppBillingService {
        public static IInAppBillingService asInterface(IBinder binder) {
            return binder instanceof IInAppBillingService ? (IInAppBillingService) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    /** The stand-in service. */
    final class Local extends Stub {
        /** Set by tests alone: then a buy shows the buy screen instead of ending cancelled. */
        public static boolean PAID;

        private final Context context;

        public Local(Context context) {
            this.context = context;
        }

        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            return RESULT_OK;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                String developerPayload) {
            Bundle answer = new Bundle();
            if (!PAID) {
                answer.putInt("RESPONSE_CODE", RESULT_USER_CANCELED);
                return answer;
            }
            Intent screen = new Intent("com.android.vending.billing.PURCHASE").putExtra("sku", sku)
                    .putExtra("developerPayload", developerPayload);
            answer.putInt("RESPONSE_CODE", RESULT_OK);
            answer.putParcelable("BUY_INTENT",
                    PendingIntent.getActivity(context, 0, screen, PendingIntent.FLAG_IMMUTABLE));
            return answer;
        }
    }
}
