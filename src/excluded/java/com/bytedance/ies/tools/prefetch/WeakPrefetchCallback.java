package com.bytedance.ies.tools.prefetch;

import com.ss.android.business.web.bridge.CommonJsbEvent;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public final class WeakPrefetchCallback implements PrefetchResponseSink {
    /**
     * Holds the listener weakly, so it can be collected; after that, errors and responses are
     * dropped without notice.
     */
    public final WeakReference<PrefetchListener> listenerRef;
    public PrefetchProcess process;

    @Override
    public final void onError(@NotNull Throwable throwable) {
        PrefetchListener listener = this.listenerRef.get();
        if (listener != null) {
            listener.onError(throwable);
        }
    }

    @Override
    public final void onResponse(@NotNull PrefetchJsbHandler.PrefetchResponse result) {
        // Record how the request was served before handing the JSON to the listener.
        PrefetchProcess prefetchProcess = this.process;
        // When there is no process yet, or it has no hit state, the response is reported as
        // FALLBACK.
        PrefetchProcess.HitState hitState = prefetchProcess != null ? prefetchProcess.hitState : null;
        if (hitState == null) {
            hitState = PrefetchProcess.HitState.FALLBACK;
        }
        // Has to run before toJson, so that the JSON "cached" field reflects this hit state.
        result.cached = hitState.ordinal();
        PrefetchListener listener = this.listenerRef.get();
        if (listener != null) {
            if (listener instanceof PrefetchListener.PrefetchListenerEmpty) {
                ((PrefetchListener.PrefetchListenerEmpty) listener).onSuccess(result.toJson());
            } else {
                listener.onSuccess(result.toJson());
            }
        }
    }

    public WeakPrefetchCallback(@NotNull PrefetchEngine prefetchEngine, @NotNull CommonJsbEvent.PrefetchBridgeCallback prefetchBridgeCallback) {
        this.listenerRef = new WeakReference<PrefetchListener>(prefetchBridgeCallback);
    }
}
