/*
 * Holds a single eagerly created instance that has no state or behaviour of its own.
 */
package com.pribelor.business.lesson.tab;

import org.jetbrains.annotations.NotNull;

public final class LessonTabSingleton {
  @NotNull
  public static final LessonTabSingleton INSTANCE;

  static {
    INSTANCE = new LessonTabSingleton();
  }
}
