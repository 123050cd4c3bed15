// Stand-in for the prefetch SDK's prefetch process (outside SDK, no registry serves it): one
// request in flight, the callbacks waiting for it, and its response or error once it has one.
// hitState tells how a response was served: FALLBACK when it was fetched for the caller, CACHED
// when the caller took a response the process already held.
package com.bytedance.ies.tools.prefetch;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PrefetchProcess {
    public HitState hitState;
    public final List<PrefetchResponseSink> callbacks = new CopyOnWriteArrayList<>();
    public volatile PrefetchJsbHandler.PrefetchResponse response;
    public volatile Throwable error;

    public enum HitState {
        FALLBACK,
        CACHED
    }

    /** The caller is served from what this process already holds. */
    public void markHit() {
        hitState = HitState.CACHED;
    }

    /** Keeps the response and hands it to every waiting callback. */
    public void complete(PrefetchJsbHandler.PrefetchResponse result) {
        response = result;
        for (PrefetchResponseSink callback : callbacks) {
            callback.onResponse(result);
        }
    }

    /** Keeps the error and hands it to every waiting callback. */
    public void fail(Throwable throwable) {
        error = throwable;
        for (PrefetchResponseSink callback : callbacks) {
            callback.onError(throwable);
        }
    }
}
