/*
 * Hashes bytes with SHA-512 and writes each of the 64 digest bytes as two hex digits, so the text
 * is always 128 characters.
 */
package com.callalin.core.util.NXCrypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class NXCrypto {

    /**
     * SHA-512 digest of the bytes as lowercase hex.
     */
    public static String sha512(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-512").digest(bytes)) {
                // %02x pads to two digits, so a byte 0x0a gives "0a".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
