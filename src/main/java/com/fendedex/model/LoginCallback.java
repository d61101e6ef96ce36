package com.fendedex.model;

import android.os.Bundle;

/**
 * Receives the end of a login: on success the Bundle holds the server's login data (unid,
 * account_id, token and the rest as strings).
 */
public interface LoginCallback {
    void callback(boolean success, Bundle info);
}
