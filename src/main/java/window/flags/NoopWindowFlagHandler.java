/*
 * WindowFlagHandler whose applyWindowFlags ignores the window, even null, and returns at once.
 */
package window.flags;

import android.annotation.TargetApi;
import android.view.Window;

import windowflag.WindowFlagHandler;

@TargetApi(26)
public final class NoopWindowFlagHandler implements WindowFlagHandler {
    @Deprecated
    @Override
    public void applyWindowFlags(final Window window) {}
}
