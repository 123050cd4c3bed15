/*
 * Holds a single integer constant, DEFAULT_VALUE, set to zero.
 */
package com.ss.android.common.utility.edgetoedge;

public final class EdgeToEdgeConstants {
    public static final int DEFAULT_VALUE = 0;
}
