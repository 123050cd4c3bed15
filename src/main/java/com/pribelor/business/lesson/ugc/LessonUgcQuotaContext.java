/*
 * Immutable value holding the number of uses left today. Equality, hash and string form all depend
 * only on that count, so two contexts with 3 remaining are equal and both print as
 * LessonUgcQuotaContext(remainingUsesToday=3).
 */
package com.pribelor.business.lesson.ugc;

import org.jetbrains.annotations.NotNull;

public final class LessonUgcQuotaContext {
  public final int remainingUsesToday;

  public LessonUgcQuotaContext(int remainingUsesToday) {
    this.remainingUsesToday = remainingUsesToday;
  }

  @Override
  @NotNull
  public final String toString() {
    return "LessonUgcQuotaContext(remainingUsesToday=" + remainingUsesToday + ")";
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(remainingUsesToday);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof LessonUgcQuotaContext)) return false;
    return remainingUsesToday == ((LessonUgcQuotaContext) other).remainingUsesToday;
  }
}
