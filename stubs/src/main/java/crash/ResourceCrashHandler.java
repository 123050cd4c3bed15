// Stand-in for the crash-protection SDK's resource crash handler (crash.ResourceCrashHandler; outside
// SDK, not served by any registry): it takes a Resources.NotFoundException that the WebView's code
// raised (the WebView looking up its own resources in the app's).
package crash;

import android.content.res.Resources;

import crashhandler.CrashHandlerBase;

public final class ResourceCrashHandler extends CrashHandlerBase {
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean handle(Thread thread, Throwable throwable) {
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            if (t instanceof Resources.NotFoundException) {
                for (StackTraceElement frame : t.getStackTrace()) {
                    String name = frame.getClassName();
                    if (name.startsWith("android.webkit.") || name.startsWith("org.chromium.")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public String crashType() {
        return "ResourceNotFound";
    }
}
