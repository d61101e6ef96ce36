package com.fendedex.model;

final class ShareActivity$4 implements FacebookCalls.ShareCallback {

    @Override
    public final void status(boolean param) {
        ShareActivity.logger.info("share status callback");
    }
}
