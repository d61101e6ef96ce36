package com.fendedex.model;

/**
 * The game's ad callback: an ad showed, an ad closed, and the reward of a watched video.
 */
public interface AdBuyCallback {
    void onContentShow();

    void onContentDismiss();

    void buyResultCallback(int status);
}
