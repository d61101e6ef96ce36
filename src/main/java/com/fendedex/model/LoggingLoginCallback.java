package com.fendedex.model;

import android.os.Bundle;

/**
 * Default login callback that only logs the status and bundle.
 */
final class LoggingLoginCallback implements LoginCallback {
    LoggingLoginCallback() {
    }

    @Override
    public final void callback(boolean status, Bundle bundle) {
        AppUtils.logger.info("login status:{} bundle:{}", Boolean.valueOf(status), bundle);
    }
}
