/*
 * Broadcast receiver that ignores its first delivery and afterwards, whenever a change leaves the
 * network available, calls onChanged on each listener in the registry that is still alive.
 * Listeners are held by weak reference, so collected ones are skipped.
 */
package app.setup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bytedance.common.utility.NetworkUtils;

import java.lang.ref.WeakReference;

/** Listens for network-state changes and relays them to registered listeners. */
public final class NetworkChangeReceiver extends BroadcastReceiver {
    public final TimedCallback.ListenerRegistry listeners;
    public boolean skipFirstEvent = true;

    public NetworkChangeReceiver(TimedCallback.ListenerRegistry registry) {
        listeners = registry;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the first onReceive call is dropped, because the flag is never set back to true.
        if (skipFirstEvent) {
            skipFirstEvent = false;
            return;
        }
        if (intent == null) {
            return;
        }
        // A noConnectivity extra ends handling before the availability check runs.
        if (intent.getBooleanExtra("noConnectivity", false)) {
            return;
        }
        // Availability is checked against the registry's context, not the one passed to onReceive.
        boolean connected = NetworkUtils.isNetworkAvailable(listeners.context);
        if (!connected) {
            return;
        }
        for (WeakReference<TimedCallback.ListenerRegistry.Listener> ref : listeners.entries) {
            TimedCallback.ListenerRegistry.Listener listener = ref.get();
            if (listener != null) {
                listener.onChanged();
            }
        }
    }
}
