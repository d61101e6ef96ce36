package com.fendedex.model;

/**
 * Receives whether the page is liked.
 */
public interface LikePageCallback {
    void callback(boolean liked, String pageId);
}
