/*
 * Holds a single shared integer constant whose value is zero.
 */
package com.ss.android.business.ui;

public final class UiConstants {
    public static final int DEFAULT_VALUE = 0;
}
