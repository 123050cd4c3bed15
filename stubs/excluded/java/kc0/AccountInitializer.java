// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the config the SDK was started with, and the main-thread handler of its delayed jobs.
package kc0;

import android.os.Handler;
import android.os.Looper;

import app.support.AccountHost;

public final class AccountInitializer {
    public static volatile AccountHost config;

    /** Posts on the main thread; no delayed job of the SDK does any work without a server. */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private AccountInitializer() {
    }

    public static AccountHost requireConfig() {
        if (config == null) {
            throw new IllegalStateException("the account SDK is not initialized");
        }
        return config;
    }
}
