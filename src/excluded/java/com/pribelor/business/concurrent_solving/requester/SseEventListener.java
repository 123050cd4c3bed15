/*
 * One callback that gets each SSE event along with its client and an error string.
 */
package com.pribelor.business.concurrent_solving.requester;

import org.jetbrains.annotations.NotNull;

/**
 * 统一的 SSE 事件回调。
 */
public interface SseEventListener {
    void onEvent(@NotNull com.ss.common.network.sse.SseClient client, @NotNull Object event, @NotNull String error);
}
