/*
 * Holds a single eagerly created instance that has no state or behaviour of its own.
 */
package com.pribelor.business.lesson.ugc;

import org.jetbrains.annotations.NotNull;

public final class LessonUgcSingleton {
  @NotNull
  public static final LessonUgcSingleton INSTANCE;

  static {
    INSTANCE = new LessonUgcSingleton();
  }
}
