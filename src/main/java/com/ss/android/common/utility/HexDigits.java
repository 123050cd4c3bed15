package com.ss.android.common.utility;

/** The sixteen hexadecimal digits, indexed by their value. */
public final class HexDigits {
    public static final char[] DIGITS = {
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    private HexDigits() {
    }
}
