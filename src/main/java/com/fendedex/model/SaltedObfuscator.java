package com.fendedex.model;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Obfuscates the licence data kept on the device with AES, under a key made from a salt, the
 * package and the device id, so that the stored data cannot be copied to another device or app.
 */
final class SaltedObfuscator {
    private final SecretKeySpec key;
    private final IvParameterSpec iv;

    SaltedObfuscator(byte[] salt, String packageName, String deviceId) {
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            sha.update(salt);
            sha.update((packageName + deviceId).getBytes(StandardCharsets.UTF_8));
            byte[] digest = sha.digest();
            key = new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
            iv = new IvParameterSpec(Arrays.copyOfRange(digest, 16, 32));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The value kept under a name: the name goes in with it, so a value moved to another name fails. */
    String obfuscate(String original, String name) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            return Base64Codec.encode(cipher.doFinal((name + original).getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    String unobfuscate(String obfuscated, String name) throws DataException {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            String text = new String(cipher.doFinal(Base64Codec.decode(obfuscated)), StandardCharsets.UTF_8);
            if (!text.startsWith(name)) {
                throw new DataException("not kept under " + name, null);
            }
            return text.substring(name.length());
        } catch (GeneralSecurityException e) {
            throw new DataException("not obfuscated here", e);
        }
    }
}
