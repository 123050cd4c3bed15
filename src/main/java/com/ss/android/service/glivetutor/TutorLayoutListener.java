/*
 * Receives a change of layout offset as two floats and a boolean flag.
 */
package com.ss.android.service.glivetutor;

public interface TutorLayoutListener {

    void onOffsetChanged(float tutorWidth, float activeAlpha, boolean parentView);
}
