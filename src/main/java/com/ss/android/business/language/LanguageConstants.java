/*
 * Holds one int constant, VALUE, set to zero.
 */
package com.ss.android.business.language;

public final class LanguageConstants {

    public static final int VALUE = 0;
}
