// Stand-in for the on-device model SDK's application context holder
// (internal.core.pitaya.net.AppContextHolder; outside SDK, not served by any registry). The SDK's
// set-up keeps the context here weakly; its network status reads it. Null until set.
package internal.core.pitaya.net;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class AppContextHolder {
    public static volatile WeakReference<Context> contextRef;

    private AppContextHolder() {
    }
}
