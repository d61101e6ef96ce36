package com.fendedex.model;

/**
 * Called with the visible people after a connect; the list is empty when loading failed.
 */
public interface GoogleCalls$FriendsCallback {
    void postFriends(java.util.List<com.fendedex.model.GoogleCalls$GoogleAccount> account);
}
