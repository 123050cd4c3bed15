/*
 * Delivers messages to a listener held only weakly, so queued messages do not keep it alive. Once
 * the listener is collected, messages are dropped.
 */
package download.worker;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class WeakListenerHandler extends Handler {
    public final WeakReference<WeakListenerHandler.MessageListener> ownerRef;

    public WeakListenerHandler(Looper looper, WeakListenerHandler.MessageListener messageListener) {
        super(looper);
        this.ownerRef = new WeakReference<>(messageListener);
    }

    @Override
    public final void handleMessage(Message msg) {
        WeakListenerHandler.MessageListener listener = ownerRef.get();
        // Null messages are ignored, as are messages that arrive after the listener is gone.
        if (listener != null && msg != null) {
            listener.handleMsg(msg);
        }
    }

    public interface MessageListener {
        void handleMsg(Message msg);
    }
}
