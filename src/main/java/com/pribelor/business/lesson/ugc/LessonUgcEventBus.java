/*
 * Publishes pending UGC creation results through a shared flow that has no replay and one extra
 * buffer slot. An emit suspends only when a value is already buffered for a slow collector. With
 * no subscribers, emitted values are dropped. Readers get the read-only eventState view, and
 * cachedStatus is a separate volatile slot outside the flow.
 */
package com.pribelor.business.lesson.ugc;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import org.jetbrains.annotations.NotNull;

public final class LessonUgcEventBus {
  public static volatile LessonUgcCreatePendingResult cachedStatus;
  @NotNull
  public static final LessonUgcEventBus INSTANCE = new LessonUgcEventBus();
  @NotNull
  public static final MutableSharedFlow<LessonUgcCreatePendingResult> eventFlow =
      SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
  @NotNull
  public static final SharedFlow<LessonUgcCreatePendingResult> eventState = FlowKt.asSharedFlow(LessonUgcEventBus.eventFlow);
}
