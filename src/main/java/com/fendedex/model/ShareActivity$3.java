package com.fendedex.model;

final class ShareActivity$3 implements FacebookCalls.AppInviteCallback {

    @Override
    public final void status(boolean param) {
        ShareActivity.logger.info("invate status callback");
    }
}
