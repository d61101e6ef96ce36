package com.fendedex.model;

import android.util.Log;

import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

final class ShareActivity$2 implements FacebookCalls.LoginCallback {
    private ShareActivity activity;

    ShareActivity$2(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(LoginResult obj) {
        activity.performFacebookOperation();
    }

    @Override
    public final void onCancel() {
        ShareActivity.logger.info("facebook login cannel:{}", ShareActivity.getFacebookOp());
        // The refs that the SDK hands in the start intent with the operation.
        ShareContentRef shareContent = (ShareContentRef) activity.getIntent().getSerializableExtra("shareContentRef");
        AppInviteRef appInviteRef = (AppInviteRef) activity.getIntent().getSerializableExtra("appInviteRef");
        switch (ShareActivity.getFacebookOp()) {
            case 1:
                Log.w("ShareActivity", "shareContent.callback(false) x");
                shareContent.callback(false);
                break;
            case 2:
                Log.w("ShareActivity", "appInviteRef.callback(false) x");
                appInviteRef.callback(false);
                break;
            case 3:
                Log.w("ShareActivity", "like page cannel");
                new ShareActivity$1().status(false);
                break;
        }
        Log.w("ShareActivity", "finish x");
        activity.finish();
    }

    @Override
    public final void onError(FacebookException e) {
        ShareActivity.logger.warn("Exception", e);
        ShareActivity.logger.info("facebook login onError");
        // The refs that the SDK hands in the start intent with the operation.
        ShareContentRef shareContent = (ShareContentRef) activity.getIntent().getSerializableExtra("shareContentRef");
        AppInviteRef appInviteRef = (AppInviteRef) activity.getIntent().getSerializableExtra("appInviteRef");
        switch (ShareActivity.getFacebookOp()) {
            case 1:
                Log.w("ShareActivity", "shareContent.callback(false) y");
                shareContent.callback(false);
                break;
            case 2:
                Log.w("ShareActivity", "appInviteRef.callback(false) y");
                appInviteRef.callback(false);
                break;
            case 3:
                Log.w("ShareActivity", "like page cannel 2");
                new ShareActivity$1().status(false);
                break;
        }

        Log.w("ShareActivity", "finish y");
        activity.finish();
    }
}
