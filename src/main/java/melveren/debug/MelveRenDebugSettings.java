/*
 * Reads a debug flag from shared preferences. It is true only outside the release environment, and
 * only when the stored x86_support string equals "true".
 */
package melveren.debug;

import android.content.Context;

import com.bytedance.ttnet.TTNetInit;

public final class MelveRenDebugSettings {

    public static boolean isX86SupportEnabled() {
        if ((TTNetInit.ENV.RELEASE != TTNetInit.getEnv() ? 1 : 0) == 0) {
            return false;
        }
        Context ctx = TTNetInit.getMelveRenDepend().getContext();
        // A null context gives null here, which does not equal "true", so the result is false.
        return "true".equals(ctx != null
                ? ctx.getSharedPreferences("melveren_debug_setting", 0).getString("x86_support", null) : null);
    }
}
