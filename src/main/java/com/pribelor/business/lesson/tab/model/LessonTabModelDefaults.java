/*
 * Exposes a default index constant that is fixed at zero.
 */
package com.pribelor.business.lesson.tab.model;

public final class LessonTabModelDefaults {
  public static final int DEFAULT_INDEX;

  static {
    DEFAULT_INDEX = 0;
  }
}
