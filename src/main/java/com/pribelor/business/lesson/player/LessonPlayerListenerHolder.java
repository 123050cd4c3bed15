package com.pribelor.business.lesson.player;

import java.util.concurrent.atomic.AtomicReference;

import org.jetbrains.annotations.NotNull;

/**
 * 全局持有器：保存待处理的 LessonPlayerReturnPayload。
 */
public final class LessonPlayerListenerHolder {

    /**
     * 全局唯一的槽位，多次设置会覆盖旧值。
     */
    @NotNull
    public static final AtomicReference<LessonPlayerReturnPayload> listenerRef = new AtomicReference<>();
}
