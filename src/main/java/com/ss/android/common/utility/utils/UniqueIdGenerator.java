/*
 * Builds a 32-character hex id by hashing, with MD5, the current time in millis concatenated with
 * a random UUID. Each of the 16 digest bytes is written as two digits taken from HexDigits.DIGITS.
 */
package com.ss.android.common.utility.utils;

import java.security.MessageDigest;
import java.util.UUID;

import com.ss.android.common.utility.HexDigits;

import org.jetbrains.annotations.NotNull;

public final class UniqueIdGenerator {
    @NotNull
    public static String generateUniqueId() {
        String time = "" + System.currentTimeMillis() + UUID.randomUUID();
        String result;
        try {
            // getBytes uses the platform default charset.
            byte[] bytes = time.getBytes();
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                messageDigest.update(bytes);
                byte[] bytesMd5 = messageDigest.digest();
                char[] str = new char[32];
                int k = 0;
                for (int i = 0; i < 16; i++) {
                    byte bteT = bytesMd5[i];
                    // The high nibble is written first. Masking with 0xf discards the sign
                    // extension, so the byte 0xA3 (-93) gives indexes 10 then 3.
                    str[k++] = HexDigits.DIGITS[bteT >>> 4 & 0xf];
                    str[k++] = HexDigits.DIGITS[bteT & 0xf];
                }
                result = new String(str);
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        // Any failure falls back to the empty string, so callers never receive null.
        return result == null ? "" : result;
    }
}
