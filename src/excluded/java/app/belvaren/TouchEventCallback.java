/*
 * Wraps a window callback so key and touch events record their event time in the monitor's
 * eventStats while the monitor is not stopped.
 */
package app.belvaren;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

public final class TouchEventCallback extends WindowCallbackDelegate {

    public final WindowMonitor monitor;

    public TouchEventCallback(WindowMonitor monitor, Window.Callback callback) {
        super(callback);
        this.monitor = monitor;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        WindowMonitor m = this.monitor;
        if (!m.stopped) {
            m.eventStats.record(event.getEventTime());
        }
        // The event is always forwarded, and the delegate's result is returned unchanged, so
        // recording never alters whether it counts as handled.
        return this.delegate.dispatchKeyEvent(event);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        WindowMonitor m = this.monitor;
        if (!m.stopped) {
            m.eventStats.record(event.getEventTime());
        }
        return this.delegate.dispatchTouchEvent(event);
    }
}
