// Stand-in for the crash-protection SDK's WebView crash handler (crash.WebViewCrashHandler; outside
// SDK, not served by any registry): it takes a throwable raised inside the system WebView's own code
// (a frame of android.webkit, org.chromium or com.android.webview on it or a cause).
package crash;

import crashhandler.CrashHandlerBase;

public final class WebViewCrashHandler extends CrashHandlerBase {
    private static final String[] WEBVIEW_PACKAGES = {"android.webkit.", "org.chromium.", "com.android.webview."};

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean handle(Thread thread, Throwable throwable) {
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            for (StackTraceElement frame : t.getStackTrace()) {
                for (String prefix : WEBVIEW_PACKAGES) {
                    if (frame.getClassName().startsWith(prefix)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public String crashType() {
        return "WebViewCrash";
    }
}
