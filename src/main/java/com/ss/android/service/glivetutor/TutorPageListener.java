/*
 * Receives the show, hide and destroy events of a tutor page.
 */
package com.ss.android.service.glivetutor;

public interface TutorPageListener {
    void onShow();

    void onHide();

    void onDestroy();
}
