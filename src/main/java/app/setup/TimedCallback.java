package app.setup;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Waits for something with a time limit: {@link TimeoutRunnable} fires {@link #callback} once when
 * the time is up, and waiters sleep on {@link #lock}. When it listens for the network, a
 * {@link NetworkChangeReceiver} registered on the context tells the registry's listeners each time
 * the network comes back.
 */
public abstract class TimedCallback {
    public final Object lock = new Object();
    public Callback callback;
    public final ListenerRegistry registry;

    protected TimedCallback(Context context, boolean listenForNetwork) {
        registry = new ListenerRegistry(context);
        if (listenForNetwork) {
            context.registerReceiver(new NetworkChangeReceiver(registry),
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /** Told when the time is up. */
    public interface Callback {
        void onTimeout();
    }

    /** The listeners told of network changes, held weakly. */
    public static final class ListenerRegistry {
        public final Context context;
        public final List<WeakReference<Listener>> entries = new CopyOnWriteArrayList<>();

        public ListenerRegistry(Context context) {
            this.context = context;
        }

        public interface Listener {
            void onChanged();
        }
    }
}
