package com.ss.common.imagepicker;

/**
 * A single compile-time int constant, DEFAULT_VALUE, equal to zero.
 */
public final class PickerConstants {
    public static final int DEFAULT_VALUE = 0;
}
