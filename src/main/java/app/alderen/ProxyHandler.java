package app.alderen;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

/**
 * Proxy Handler that forwards messages to the original handler
 */
public final class ProxyHandler extends Handler {

    public Handler target;
    public String tag;

    public ProxyHandler(Looper looper) {
        super(looper);
    }

    /**
     * Call this before the proxy replaces the original field, or forwarded messages drop.
     */
    public final void bind(String prefix, @NonNull Handler target) {
        this.target = target;
        tag = prefix + target.getClass().getSimpleName();
    }

    @Override
    public final void handleMessage(final @NonNull Message msg) {
        // Posted Runnables are run by Handler.dispatchMessage and never reach here. Plain messages
        // are forwarded, bypassing any Callback set on target.
        if (target != null)
            target.handleMessage(msg);
    }

    @Override
    public @NonNull
    final String toString() {
        // Stays null until bind is called.
        return tag;
    }
}
