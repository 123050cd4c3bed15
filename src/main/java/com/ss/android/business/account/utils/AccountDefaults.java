/*
 * Holds a single public int constant, defaultValue, fixed at zero.
 */
package com.ss.android.business.account.utils;

public final class AccountDefaults {

    public static final int defaultValue = 0;
}
