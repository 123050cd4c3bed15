/*
 * Forwards a generated-lesson result notice to the status tracker, and skips the call when the
 * notice has tracking turned off.
 */
package com.pribelor.business.lesson.ugc.status;

public final class LessonUgcNoticeDispatcher {
  public static final void dispatchNotice(
      LessonGeneratedNotice notice, String toastText, boolean success, String message) {
    if (!notice.trackingEnabled) return;
    LessonUgcStatusTracker.trackResultNotice(
        LessonUgcStatusTracker.INSTANCE, notice.scene, toastText, success, message);
  }
}
