package com.fendedex.model;

/**
 * Hears a file download: progress (status 1 connected, 2 reading, 3 written; success once the
 * file is in place), failure, and the server's ETag for a later resume.
 */
interface DownloadProgressListener {
    void onProgress(long downloadSize, long totalSize, int status, boolean success);

    void onFailure();

    void onEtag(String etag);
}
