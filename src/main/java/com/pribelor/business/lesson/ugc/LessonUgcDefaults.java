/*
 * Exposes a default state constant that is fixed at zero.
 */
package com.pribelor.business.lesson.ugc;

public final class LessonUgcDefaults {
  public static final int DEFAULT_STATE;

  static {
    DEFAULT_STATE = 0;
  }
}
