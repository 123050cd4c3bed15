/*
 * Receives a prefetch outcome as either an error or a success JSON object; PrefetchListenerEmpty
 * is an implementation whose two methods do nothing.
 */
package com.bytedance.ies.tools.prefetch;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public interface PrefetchListener {
    void onError(@NotNull Throwable throwable);
    
    void onSuccess(@NotNull JSONObject jsonObject);

    public static class PrefetchListenerEmpty implements PrefetchListener {
        @Override
        public void onError(@NotNull Throwable throwable) {
        
        }
    
        @Override
        public void onSuccess(@NotNull JSONObject jsonObject) {
        
        }
    }
}
