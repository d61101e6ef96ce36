package com.fendedex.model;

/**
 * Receives the end of the resource download with the paths of the downloaded files.
 */
public interface RecDownloadCallback {
    void receive(boolean success, String[] filePaths);
}
