package com.pribelor.business.lesson.ugc;

import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.p1_2;
import kotlinx.coroutines.flow.t1_2;

import org.jetbrains.annotations.NotNull;

public final class LessonUgcEventBus {
  /**
   * Volatile, so a status cached on one thread is visible on others.
   */
  public static volatile LessonUgcCreatePendingResult cachedStatus;
  @NotNull
  public static final LessonUgcEventBus INSTANCE = new LessonUgcEventBus();
  @NotNull
  public static final SharedFlowImpl eventFlow = t1_2.b(0, 1, null, 5);
  @NotNull
  public static final p1_2 eventState = new p1_2<>(LessonUgcEventBus.eventFlow);
}
