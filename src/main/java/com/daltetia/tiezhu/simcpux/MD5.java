/*
 * Hashes a byte array with MD5 and spells the 16-byte digest as 32 lower-case hex characters, two
 * per byte, high nibble first.
 */
package com.daltetia.tiezhu.simcpux;

import java.security.MessageDigest;

/**
 * MD5 for the WeChat pay signature.
 */
public class MD5 {

    /**
     * Lower-case hex; null if MD5 is not available.
     */
    public static String getMessageDigest(byte[] buffer) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(buffer);
            byte[] md = digest.digest();
            char[] str = new char[md.length * 2];
            int k = 0;
            for (byte b : md) {
                // The mask after the shift keeps one nibble even for negative bytes; byte 0xAB
                // gives 'a' then 'b'.
                str[k++] = hexDigits[b >>> 4 & 0xf];
                str[k++] = hexDigits[b & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            // Any failure, including a null buffer, returns null instead of throwing.
            return null;
        }
    }
}
