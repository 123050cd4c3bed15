/*
 * Holds one shared integer constant, assigned zero once when the class loads.
 */
package com.ss.common.cropper;

final public class CropConstants {
    public final static int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }
}
