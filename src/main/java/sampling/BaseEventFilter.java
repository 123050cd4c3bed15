/*
 * Builds an event-list filter from server extra data and applies it to event_v3 records.
 * createFilter wipes the named SharedPreferences, stores the is_block flag, event names and
 * per-event parameter name sets, and picks the Allow or Block subclass; filter then relies on the
 * subclass's matchesEvent and matchesParam to decide each event.
 */
package sampling;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.applog.d_2;
import com.bytedance.applog.monitor.MonitorKey;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseEventFilter implements EventFilter {
    private static final String IS_BLOCK = "is_block";
    private static final String EVENTS = "events";

    public final HashSet<String> events;
    public final HashMap<String, HashSet<String>> params;

    /**
     * Returns null when extra lacks an event_list object or anything throws; the preferences are
     * cleared before those checks, so a missing list still wipes earlier stored values.
     */
    public static BaseEventFilter createFilter(d_2 appLog, String spName, JSONObject extra) {
        try {
            SharedPreferences.Editor editor = appLog.j.getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
            editor.clear().apply();

            if (extra == null || !extra.has("event_list")) {
                return null;
            }

            JSONObject eventList = extra.optJSONObject("event_list");
            if (eventList == null) {
                return null;
            }

            // A missing is_block reads as 0, which selects BlockEventFilter; any positive value
            // selects AllowEventFilter.
            int isBlock = eventList.optInt(IS_BLOCK, 0);
            editor.putInt(IS_BLOCK, isBlock);

            HashSet<String> events = new HashSet<>();
            JSONArray array = eventList.optJSONArray("events");
            // Empty strings are skipped, and the events key is written only if at least one name
            // survives.
            if (array != null && array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    String event = array.optString(i);
                    if (!TextUtils.isEmpty(event)) {
                        events.add(event);
                    }
                }
            }
            if (events.size() > 0) {
                editor.putStringSet(EVENTS, events);
            }

            HashMap<String, HashSet<String>> params = new HashMap<>();
            JSONObject paramObject = eventList.optJSONObject("params");
            // Each params key names an event mapped to its non-empty parameter names; keys with
            // empty names or no usable values are dropped, e.g. {"a":["",""]} adds nothing.
            if (paramObject != null) {
                Iterator<String> it = paramObject.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    if (TextUtils.isEmpty(key)) {
                        continue;
                    }
                    HashSet<String> set = new HashSet<>();
                    JSONArray array2 = paramObject.optJSONArray(key);
                    if (array2 != null && array2.length() > 0) {
                        for (int i = 0; i < array2.length(); i++) {
                            String value = array2.optString(i);
                            if (!TextUtils.isEmpty(value)) {
                                set.add(value);
                            }
                        }
                    }
                    if (set.size() > 0) {
                        params.put(key, set);
                    }
                }
            }

            if (params.size() > 0) {
                for (Map.Entry<String, HashSet<String>> entry : params.entrySet()) {
                    editor.putStringSet(entry.getKey(), entry.getValue());
                }
            }

            editor.commit();

            return isBlock > 0 ? new AllowEventFilter(events, params) : new BlockEventFilter(events, params);
        } catch (Throwable t) {
            return null;
        }
    }

    public BaseEventFilter(HashSet<String> events, HashMap<String, HashSet<String>> params) {
        this.events = events;
        this.params = params;
    }

    @Override
    public final boolean filter(MonitorKey key, String event, String param) {
        boolean remove = false;

        // Records under any other key return false.
        if (!MonitorKey.event_v3.equals(key)) {
            return false;
        }

        // Traced results: with events {a}, an Allow filter returns true for a and false for b,
        // while a Block filter returns false for a and true for b; an empty event name returns
        // true; null or empty events return false for any name.
        if (!TextUtils.isEmpty(event)) {
            if (events == null || events.isEmpty()) {
                remove = true;
            } else if (!matchesEvent(event)) {
                // When the event fails matchesEvent and has a parameter set, param is parsed and
                // keys satisfying matchesParam are removed from that parsed object; the result is
                // false either way.
                if (!TextUtils.isEmpty(param) && (params != null && !params.isEmpty()) && params.containsKey(event)) {
                    HashSet<String> set = params.get(event);
                    if (set != null && !set.isEmpty()) {
                        JSONObject json = null;
                        try {
                            json = new JSONObject(param);
                        } catch (Throwable ignored) {
                        }
                        if (json != null) {
                            Iterator<String> it = json.keys();
                            while (it.hasNext()) {
                                String s = it.next();
                                if (matchesParam(set, s)) {
                                    try {
                                        it.remove();
                                    } catch (Throwable ignored) {
                                    }
                                }
                            }
                        }
                    }
                }
                remove = true;
            }
        }
        return !remove;
    }

    /**
     * Called by filter only after events is known to be non-null and non-empty.
     */
    public abstract boolean matchesEvent(String event);
    public abstract boolean matchesParam(HashSet<String> set, String key);
}
