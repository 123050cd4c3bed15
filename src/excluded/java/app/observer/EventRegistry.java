/*
 * Routes analytics callbacks to observer sets keyed by an integer listener hash. Each dispatch
 * method looks up the set for that hash and calls one callback on every member. It does nothing
 * when no set exists. The class adds no entries itself, so the public map holds only what its
 * users put there.
 */
package app.observer;

import androidx.annotation.NonNull;

import com.bytedance.applog.j_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class EventRegistry {
    /**
     * ConcurrentHashMap plus CopyOnWriteArraySet lets dispatch iterate a snapshot while other
     * threads add or remove observers, without ConcurrentModificationException.
     */
    public final Map<Integer, CopyOnWriteArraySet<j_2>> observers = new ConcurrentHashMap();

    public final boolean hasNoObservers(int listenerHash) {
        return !observers.containsKey(Integer.valueOf(listenerHash));
    }

    public final void dispatchEvent(@NonNull String eventName, int listenerHash, long httpLatency, @NonNull String source, String packId, String masterId, long engineTimeMillis) {
        if (hasNoObservers(listenerHash)) {
            return;
        }

        CopyOnWriteArraySet<j_2> listeners = observers.get(Integer.valueOf(listenerHash));
        // Still needed after hasNoObservers, because another thread can remove the entry between
        // containsKey and get.
        if (listeners == null) {
            return;
        }

        for (j_2 listener : listeners) {
            // Arguments are reordered for the callback: source and packId come before httpLatency,
            // and masterId moves to the end.
            listener.onEvent(eventName, source, packId, httpLatency, engineTimeMillis, masterId);
        }
    }

    public final void dispatchEventV3(int listenerHash, @NonNull String eventName, String jsonData) {
        if (hasNoObservers(listenerHash)) {
            return;
        }

        CopyOnWriteArraySet<j_2> listeners = observers.get(Integer.valueOf(listenerHash));
        if (listeners == null) {
            return;
        }

        for (j_2 listener : listeners) {
            listener.onEventV3(eventName, jsonData);
        }
    }

    public final void dispatchMiscEvent(int listenerHash, @NonNull String eventName, String jsonData) {
        if (hasNoObservers(listenerHash)) {
            return;
        }

        CopyOnWriteArraySet<j_2> listeners = observers.get(Integer.valueOf(listenerHash));
        if (listeners == null) {
            return;
        }

        for (j_2 listener : listeners) {
            listener.onMiscEvent(eventName, jsonData);
        }
    }
}
