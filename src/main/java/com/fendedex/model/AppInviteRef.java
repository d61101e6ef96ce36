package com.fendedex.model;

import java.io.Serializable;

/**
 * An app invite the game asks for, with the callback that hears whether it was sent.
 */
public class AppInviteRef implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String appLinkUrl;
    private final String previewImageUrl;
    private final ShareContentRef.ShareResultCallback callback;

    private AppInviteRef(String appLinkUrl, String previewImageUrl, ShareContentRef.ShareResultCallback callback) {
        this.appLinkUrl = appLinkUrl;
        this.previewImageUrl = previewImageUrl;
        this.callback = callback;
    }

    public static AppInviteRef create(String appLinkUrl, String previewImageUrl,
            ShareContentRef.ShareResultCallback callback) {
        return new AppInviteRef(appLinkUrl, previewImageUrl, callback);
    }

    public void callback(boolean success) {
        if (callback != null) {
            callback.callback(success);
        }
    }

    public ShareContentRef.ShareResultCallback getCallback() {
        return callback;
    }

    public String getAppLinkUrl() {
        return appLinkUrl;
    }

    public String getPreviewImageUrl() {
        return previewImageUrl;
    }
}
