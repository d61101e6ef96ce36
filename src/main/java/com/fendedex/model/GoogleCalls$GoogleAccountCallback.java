package com.fendedex.model;

/**
 * Gets the signed-in account, or null when sign-in failed, was cancelled or could not be resolved.
 */
public interface GoogleCalls$GoogleAccountCallback {
    void postGoogleAccount(final com.fendedex.model.GoogleCalls$GoogleAccount account);
}
