package com.fendedex.model;

/**
 * A configuration value the server can change without an app update.
 */
class OnlineValue {
    String key;
    String value;
}
