/*
 * Maps each status enum constant's ordinal to a case number for switches over the status:
 * GENERATING 1, SUCCEEDED_UNLEARNED 2, FAILED 3. Any other constant stays 0.
 */
package com.pribelor.business.lesson.ugc.status;

public final class LessonUgcStatusSwitchMap {
  public static final int[] $SwitchMap$com$pribelor$business$lesson$ugc$status$LessonUgcStatusType;

  static {
    int[] map = new int[LessonUgcStatusType.values().length];
    // Each entry sits in its own try, so a constant that is absent at runtime only skips that
    // entry and the rest still load.
    try {
      map[LessonUgcStatusType.GENERATING.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[LessonUgcStatusType.SUCCEEDED_UNLEARNED.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[LessonUgcStatusType.FAILED.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$com$pribelor$business$lesson$ugc$status$LessonUgcStatusType = map;
  }
}
