/*
 * Fans each push lifecycle callback out to every registered listener, behind a lazily created
 * process-wide instance. Each forwarding method reads the listeners field once, skips work when it
 * is null, and catches any Throwable per listener so one failing listener does not stop the rest.
 * Message delivery calls each listener's beforeMessage hook immediately before its onMessage.
 */
package app.push;

import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import core.PushLifecycleCallback;

import message.PushMessage;

public final class PushLifecycleDispatcher implements PushLifecycleCallback {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    public static volatile PushLifecycleDispatcher instance;

    public static PushLifecycleDispatcher getInstance() {
        if (instance == null) {
            synchronized (PushLifecycleDispatcher.class) {
                if (instance == null) {
                    instance = new PushLifecycleDispatcher();
                }
            }
        }

        return instance;
    }

    /**
     * Starts as an immutable empty list, so nothing is forwarded until the field is replaced with
     * a real list.
     */
    public List<PushLifecycleCallback> listeners = Collections.emptyList();

    @Override
    public final void onData(Context context, Map<String, String> map) {
        // Copying the field to a local keeps one list for the whole pass, even if the field is
        // reassigned meanwhile.
        List<PushLifecycleCallback> listeners = this.listeners;
        if (listeners != null) {
            for (PushLifecycleCallback pushLifecycleCallback : listeners) {
                try {
                    pushLifecycleCallback.onData(context, map);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onContextReady(Context context) {
        List<PushLifecycleCallback> listeners = this.listeners;
        if (listeners != null) {
            for (PushLifecycleCallback pushLifecycleCallback : listeners) {
                try {
                    pushLifecycleCallback.onContextReady(context);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onInit() {
        List<PushLifecycleCallback> listeners = this.listeners;
        if (listeners != null) {
            for (PushLifecycleCallback pushLifecycleCallback : listeners) {
                try {
                    pushLifecycleCallback.onInit();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
    }

    /**
     * Does nothing here; onMessage calls beforeMessage on each listener instead.
     */
    @Override
    public final void beforeMessage() {
    }

    @Override
    public final void onIntent(Intent intent) {
        List<PushLifecycleCallback> listeners = this.listeners;
        if (listeners != null) {
            for (PushLifecycleCallback pushLifecycleCallback : listeners) {
                try {
                    pushLifecycleCallback.onIntent(intent);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onMessage(Context context, PushMessage message) {
        new PushMessageTracker();
        List<PushLifecycleCallback> listeners = this.listeners;
        if (listeners != null) {
            for (PushLifecycleCallback pushLifecycleCallback : listeners) {
                try {
                    // Both calls share one try, so a listener whose beforeMessage throws does not
                    // get onMessage, while later listeners still do.
                    pushLifecycleCallback.beforeMessage();
                    pushLifecycleCallback.onMessage(context, message);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
    }
}
