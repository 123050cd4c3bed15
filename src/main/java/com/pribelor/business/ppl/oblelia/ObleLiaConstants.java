/*
 * Holds one shared integer constant, which the static initializer sets to zero.
 */
package com.pribelor.business.ppl.oblelia;

public final class ObleLiaConstants {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }
}
