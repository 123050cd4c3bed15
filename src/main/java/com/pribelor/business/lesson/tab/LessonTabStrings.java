/*
 * Provides a shared atomic slot for a pending lesson tab open request, plus a helper that trims a
 * string and returns null for null or blank input.
 */
package com.pribelor.business.lesson.tab;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class LessonTabStrings {
  @NotNull
  public static final AtomicReference<LessonTabOpenRequest> pendingEntry;

  static {
    pendingEntry = new AtomicReference<>();
  }

  public static String trimNonEmpty(String s) {
    if (s != null) {
      String str = StringsKt.trim(s).toString();
      // For example, "  abc " gives "abc", while "   " trims to an empty string and falls through
      // to null.
      if (str != null && str.length() > 0) return str;
    }
    return null;
  }
}
