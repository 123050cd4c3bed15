/*
 * Holds a single public integer constant, VALUE, fixed at zero.
 */
package com.ss.android.business.guide.study_mode;

public final class StudyModeConstants {
    public static final int VALUE = 0;
}
