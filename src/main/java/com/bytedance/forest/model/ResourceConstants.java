/*
 * Holds a single int constant, DEFAULT_FLAGS, which the static initializer sets to 0.
 */
package com.bytedance.forest.model;

public final class ResourceConstants {
    public static final int DEFAULT_FLAGS;
    
    static {
        DEFAULT_FLAGS = 0;
    }
}
