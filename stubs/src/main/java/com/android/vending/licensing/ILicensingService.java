// Stand-in for the Play licensing service (its AIDL interface and the service). A licence server
// cannot be had here: the stand-in service always answers NOT_LICENSED.
package com.android.vending.licensing;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ILicensingService extends IInterface {
    int NOT_LICENSED = 0x1;

    void checkLicense(long nonce, String packageName, ILicenseResultListener listener);

    abstract class Stub extends Binder implements ILicensingService {
        public static ILicensingService asInterface(IBinder binder) {
            return binder instanceof ILicensingService ? (ILicensingService) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    /** The stand-in service: every check is refused. */
    final class Refusing extends Stub {
        @Override
        public void checkLicense(long nonce, String packageName, ILicenseResultListener listener) {
            listener.verifyLicense(NOT_LICENSED, null, null);
        }
    }
}
