/*
 * Holds one int constant, STABILITY, set to zero statically.
 */
package com.pribelor.business.glivetutor.tutorchat;

public final class TutorChatConstants {
    public static final int STABILITY;

    static {
        STABILITY = 0;
    }
}
