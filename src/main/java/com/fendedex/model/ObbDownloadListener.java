package com.fendedex.model;

/**
 * Hears the licence check before the expansion files download: allowed, refused, or the check
 * could not be made; each with the licensing service's code.
 */
interface ObbDownloadListener {
    void allow(int code);

    void dontAllow(int code);

    void applicationError(int code);
}
