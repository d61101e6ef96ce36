// Stand-in for the Play licensing service's result listener (its AIDL interface), called in
// process.
package com.android.vending.licensing;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ILicenseResultListener extends IInterface {
    void verifyLicense(int responseCode, String signedData, String signature);

    abstract class Stub extends Binder implements ILicenseResultListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
