// Stand-in for the prefetch SDK's engine (outside SDK, no registry serves it): it keeps no
// prefetch cache, so each request is fetched when it is asked for, through the app's own
// PrefetchJsbHandler (a POST sends data as its JSON body), and its process is answered with the
// response or the error.
package com.bytedance.ies.tools.prefetch;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class PrefetchEngineImpl implements PrefetchEngine {
    private final PrefetchJsbHandler handler;

    public PrefetchEngineImpl(@NotNull PrefetchJsbHandler handler) {
        this.handler = handler;
    }

    /** A business's engine: it fetches through its process manager's network handler. */
    public PrefetchEngineImpl(@NotNull ProcessManager manager, PrefetchRuntime runtime, PrefetchReporter reporter, java.util.List<?> urlAdapters) {
        this(manager.networkHandler);
    }

    @NotNull
    @Override
    public PrefetchProcess prefetch(@NotNull PrefetchRequest request, @NotNull WeakPrefetchCallback callback) {
        return prefetchDirect(request, callback);
    }

    @NotNull
    @Override
    public PrefetchProcess prefetchDirect(@NotNull PrefetchRequest request, @NotNull WeakPrefetchCallback callback) {
        PrefetchProcess process = new PrefetchProcess();
        process.hitState = PrefetchProcess.HitState.FALLBACK;
        ProcessManager.Callback result = new ProcessManager.Callback() {
            @Override
            public void onError(@NotNull Throwable throwable) {
                process.fail(throwable);
            }

            @Override
            public void onSuccess(@NotNull PrefetchJsbHandler.PrefetchResponse response) {
                process.complete(response);
            }
        };
        Map<String, Object> headers = toMap(request.headers);
        Map<String, Object> params = toMap(request.params);
        if ("post".equalsIgnoreCase(request.method)) {
            JSONObject body = request.data != null ? request.data : new JSONObject();
            handler.prefetchWithBody(request.url, headers, "application/json", body, params, result);
        } else {
            handler.prefetch(request.url, headers, params, result);
        }
        return process;
    }

    /** Nothing is queued ahead, so there is nothing to cancel. */
    @Override
    public void cancel(@NotNull String key) {
    }

    private static Map<String, Object> toMap(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        if (json == null) {
            return map;
        }
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, json.opt(key));
        }
        return map;
    }
}
