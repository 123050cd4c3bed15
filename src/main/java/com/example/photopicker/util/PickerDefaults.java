/*
 * Holds a default mode of 0 as a compile-time constant.
 */
package com.example.photopicker.util;

public final class PickerDefaults {

    public static final int DEFAULT_MODE = 0;
}
