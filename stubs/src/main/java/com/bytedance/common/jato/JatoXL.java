// Stand-in for the Jato runtime-optimizer SDK (not served by any registry): its native tuning of
// the Android runtime is not rebuilt, so init has nothing to start and reports completion at once,
// and class verification stays as the runtime does it.
package com.bytedance.common.jato;

public final class JatoXL {
    private JatoXL() {
    }

    public static void init(JatoXLConfig config) {
        if (config.callback != null) {
            config.callback.onComplete();
        }
    }

    public static void disableClassVerify() {
    }
}
