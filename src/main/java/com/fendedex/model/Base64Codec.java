package com.fendedex.model;

import java.util.Base64;

/**
 * Base64 text for the binary data sent to and read from the server.
 */
final class Base64Codec {
    private Base64Codec() {
    }

    static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    static byte[] decode(String text) throws DataException {
        try {
            return Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException | NullPointerException e) {
            throw new DataException("not Base64: " + text, e);
        }
    }
}
