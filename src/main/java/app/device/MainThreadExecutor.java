/*
 * Runs each command at once when called on the handler's own looper thread and otherwise posts it
 * to that handler, so callers already on that thread keep synchronous order.
 */
package app.device;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {

    public final Handler handler;

    public MainThreadExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable command) {
        if (handler.getLooper() == Looper.myLooper()) {
            command.run();
        } else {
            handler.post(command);
        }
    }
}
