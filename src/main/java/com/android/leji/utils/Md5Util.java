/*
 * Hashes text to MD5 and returns 32 lowercase hex digits of its UTF-8 bytes; a null input is
 * hashed as the empty string.
 */
package com.android.leji.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a password before it is sent, as 32 lowercase hex digits of its UTF-8 bytes.
 */
public class Md5Util {
    private Md5Util() {
    }

    public static String toMD5(String text) {
        if (text == null) {
            text = "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // The mask turns a negative byte such as -1 into 255, so "%02x" prints "ff", and
                // the zero pad prints 5 as "05" to keep two digits per byte.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
