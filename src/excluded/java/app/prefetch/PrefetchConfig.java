/*
 * Reads the prefetch thread priority once, at class initialization, from the
 * resource_prefetch_config object in the hybrid settings.
 */
package app.prefetch;

import com.bytedance.lynx.hybrid.settings.HybridSettings;

import kotlin.Result;
import kotlin.ResultKt;

import org.json.JSONObject;

public final class PrefetchConfig {
    public static final int threadPriority;

    static {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            Integer optInt = null;
            JSONObject config = HybridSettings.INSTANCE.getConfig("resource_prefetch_config");
            if (config != null) {
                // org.json optInt gives 0 when the key is absent or not a number, so a config
                // without the key yields 0, not the fallback.
                optInt = Integer.valueOf(config.optInt("resource_prefetch_thread_priority"));
            }
            result = Result.constructor_impl(optInt);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(th));
        }
        // Any thrown failure, or a missing config, leads to null and then the fallback 5. A
        // priority of 3 in the config yields 3.
        Integer num = Result.isFailure_impl(result) ? null : (Integer) result;
        threadPriority = num != null ? num.intValue() : 5;
    }
}
