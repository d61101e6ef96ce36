package com.fendedex.model;

/**
 * The third-party account a friend list or social link comes from; the number is what the server
 * and the friend caches use.
 */
enum ChannelType {
    GOOGLE(1), FACEBOOK(2);

    private final int value;

    ChannelType(int value) {
        this.value = value;
    }

    int getValue() {
        return value;
    }
}
