/*
 * Exposes a default limit constant that is fixed at zero.
 */
package com.pribelor.business.lesson.ugc;

public final class LessonUgcLimits {
  public static final int DEFAULT_LIMIT;

  static {
    DEFAULT_LIMIT = 0;
  }
}
