package com.fendedex.model;

final class ShareActivity$1 implements FacebookCalls.LikeCallback {

    @Override
    public final void status(boolean param) {
        ShareActivity.logger.info("likePage status callback");
    }
}
