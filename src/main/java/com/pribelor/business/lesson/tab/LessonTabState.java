/*
 * Keeps process-wide lesson tab state in volatile static fields so writes are visible across
 * threads. The current segment starts at FOR_YOU.
 */
package com.pribelor.business.lesson.tab;

import com.pribelor.business.lesson.tab.model.LessonSegment;

public final class LessonTabState {
  public static volatile boolean selectionFlag;
  public static volatile LessonSegment currentSegment;

  static {
    currentSegment = LessonSegment.FOR_YOU;
  }
}
