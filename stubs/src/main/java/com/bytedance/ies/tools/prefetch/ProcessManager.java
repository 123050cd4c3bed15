// Stand-in for the prefetch SDK's process manager (outside SDK, no registry serves it): the callback
// through which a bridge prefetch hands back its response or error.
package com.bytedance.ies.tools.prefetch;

import org.jetbrains.annotations.NotNull;

public final class ProcessManager {
    public interface Callback {
        void onError(@NotNull Throwable throwable);

        void onSuccess(@NotNull PrefetchJsbHandler.PrefetchResponse response);
    }
}
