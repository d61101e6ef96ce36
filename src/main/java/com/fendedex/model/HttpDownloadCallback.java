package com.fendedex.model;

/**
 * Receives the end of one file's download with its path.
 */
interface HttpDownloadCallback {
    void call(boolean success, String path);
}
