package com.fendedex.model;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;

import com.android.vending.licensing.ILicenseResultListener;
import com.android.vending.licensing.ILicensingService;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Asks the Play licensing service whether the expansion files may download. A licensed answer,
 * signed by the app's licence key, carries the files (FILE_URLn, FILE_NAMEn, FILE_SIZEn), which
 * the request keeps; a refusal or a service that cannot be reached lets the caller fall back.
 */
final class ObbDownloader implements ServiceConnection {
    static final int LICENSED = 0x0;
    static final int LICENSED_OLD_KEY = 0x2;
    static final int NOT_LICENSED = 0x1;
    static final int ERROR_NOT_BOUND = 0x101;
    static final int ERROR_INVALID_RESPONSE = 0x102;

    private final Context context;
    private final ObbDownloadRequest request;
    private final String licenseKey;
    private final long nonce = new SecureRandom().nextLong();
    private ObbDownloadListener listener;
    private boolean bound;

    ObbDownloader(Context context, ObbDownloadRequest request, String licenseKey) {
        this.context = context;
        this.request = request;
        this.licenseKey = licenseKey;
    }

    void checkAccess(ObbDownloadListener listener) {
        this.listener = listener;
        Intent intent = new Intent("com.android.vending.licensing.ILicensingService").setPackage("com.android.vending");
        bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        if (!bound) {
            listener.applicationError(ERROR_NOT_BOUND);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        ILicensingService service = ILicensingService.Stub.asInterface(binder);
        if (service == null) {
            listener.applicationError(ERROR_NOT_BOUND);
            return;
        }
        service.checkLicense(nonce, context.getPackageName(), new ILicenseResultListener.Stub() {
            @Override
            public void verifyLicense(int code, String signedData, String signature) {
                answer(code, signedData, signature);
            }
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    private void answer(int code, String signedData, String signature) {
        if (code == NOT_LICENSED) {
            listener.dontAllow(code);
        } else if ((code == LICENSED || code == LICENSED_OLD_KEY) && verified(code, signedData, signature)) {
            Uri extras = Uri.parse("?" + signedData.substring(signedData.indexOf(':') + 1));
            JsonArray files = new JsonArray();
            for (int i = 1; extras.getQueryParameter("FILE_URL" + i) != null; i++) {
                JsonObject file = new JsonObject();
                file.addProperty("url", extras.getQueryParameter("FILE_URL" + i));
                file.addProperty("name", extras.getQueryParameter("FILE_NAME" + i));
                file.addProperty("size", Long.parseLong(extras.getQueryParameter("FILE_SIZE" + i)));
                files.add(file);
            }
            request.save(files);
            listener.allow(code);
        } else {
            listener.applicationError(ERROR_INVALID_RESPONSE);
        }
    }

    /** The answer is for this check and this app, and signed by the licence key. */
    private boolean verified(int code, String signedData, String signature) {
        if (signedData == null || signature == null || licenseKey == null
                || !signedData.startsWith(code + "|" + nonce + "|" + context.getPackageName() + "|")) {
            return false;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64Codec.decode(licenseKey)));
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            sig.update(signedData.getBytes(StandardCharsets.UTF_8));
            return sig.verify(Base64Codec.decode(signature));
        } catch (Exception e) {
            AppUtils.logger.warn("licence answer not verified", e);
            return false;
        }
    }

    void destroy() {
        if (bound) {
            bound = false;
            context.unbindService(this);
        }
    }
}
