/*
 * Keeps a table of push adapters keyed by numeric push id, plus a process-wide set of enabled ids
 * parsed from a JSON array string. The constructor registers five PushAdapterEntry objects, each
 * with a class name, label and availability checker. Availability queries go through each id's
 * holder, and isAnyIdAvailable matches a requested id list against the ids whose adapters report
 * themselves usable. loadPushIds fills the enabled set, and isPushIdEnabled refills it from stored
 * settings whenever it is empty.
 */
package app.push;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONException;

import contracts.AppContext;

import lazy.LazyHolder;

import log.Logger;

import push.availability.GooglePlayPushChecker;
import push.availability.ContextPushChecker;
import push.availability.PushChecker;

public abstract class AbstractPushManager {
    /**
     * Static, so it is shared by every instance; the copy-on-write set lets readers iterate while
     * loadPushIds clears and refills it.
     */
    public static final Set<Integer> enabledPushIds = new CopyOnWriteArraySet<>();
    @SuppressLint("UseSparseArrays")
    public final Map<Integer, LazyHolder<PushAdapterInfo>> adapters = new HashMap<>();

    public AbstractPushManager() {
        if (adapters.size() == 0) {
            adapters.put(5,
                new PushAdapterEntry(5, "com.fcm.FcmPushAdapter", "fcm", new GooglePlayPushChecker(AppContext.application))
            );
            adapters.put(14,
                new PushAdapterEntry(14, "com.adm.push.AdmPushAdapter", "amazon", new ContextPushChecker(AppContext.application))
            );
            adapters.put(15,
                new PushAdapterEntry(15, "com.bytedance.push.frontier.FrontierPushAdapter", "frontierPush", new PushChecker())
            );
            adapters.put(10,
                new PushAdapterEntry(10, "com.coloros.OpPushAdapter", "op", new ContextPushChecker(AppContext.application))
            );
            adapters.put(21,
                new PushAdapterEntry(21, "com.bytedance.push.sync.SyncPushAdapter", "sync", new ContextPushChecker(AppContext.application))
            );
        }
    }

    public static void loadPushIds(String ids, boolean save) {
        // With save set, the raw string goes to b_2 before parsing, even when it is empty or
        // malformed.
        if (save) {
            com.ss.android.pushmanager.setting.b_2.a();
            com.ss.android.pushmanager.setting.b_2.b().A(ids);
        }

        JSONArray idArray;
        if (TextUtils.isEmpty(ids)) {
            return;
        } else {
            if (Logger.isLoggable(3)) {}
            try {
                idArray = new JSONArray(ids);
            } catch (JSONException e) {
                e.printStackTrace();
                idArray = null;
            }

            // Empty or unparsable input returns here, leaving the previous enabled ids untouched.
            if (idArray == null) {
                return;
            } else {
                if (Logger.isLoggable(3)) {
                    idArray.toString();
                    Logger.log();
                }
                // The set is cleared only after a successful parse; optInt yields 0 for
                // non-numeric entries, so they and negatives are dropped, e.g. [5,-1,"x",14,5]
                // gives {5,14}.
                enabledPushIds.clear();

                for (int n = 0, length = idArray.length(); n < length; ++n) {
                    int optInt = idArray.optInt(n);
                    if (optInt > 0) {
                        enabledPushIds.add(optInt);
                    }
                }
            }
        }
    }

    public static boolean isPushIdEnabled(int pushId) {
        if (Logger.isLoggable(3)) {
            Objects.toString(enabledPushIds);
            Logger.log();
        }
        // set is the same static object that loadPushIds refills, so contains sees the reloaded
        // ids; if the stored value yields nothing, the reload repeats on each call.
        Set<Integer> set = enabledPushIds;
        if (set.isEmpty()) {
            com.ss.android.pushmanager.setting.b_2.a();
            loadPushIds(com.ss.android.pushmanager.setting.b_2.b().c(), false);
        }

        return set.contains(pushId);
    }

    public final JSONArray getAvailableIds() {
        JSONArray array = new JSONArray();

        try {
            // HashMap iteration order, not registration order, decides the order of the returned
            // array.
            for (Integer pushId : adapters.keySet()) {
                Logger.log();
                if (isAvailable(pushId)) {
                    Logger.log();
                    array.put(pushId);
                }
            }
        } catch (Throwable thr) {
            thr.getMessage();
            Logger.log();

            // Retry with a type check on each key
            for (Object o : adapters.keySet()) {
                Objects.toString(o);
                Logger.log();

                if (o instanceof Integer) {
                    Integer pushId = (Integer) o;
                    if (isAvailable(pushId)) {
                        Objects.toString(o);
                        Logger.log();
                        array.put(pushId);
                    }
                }
            }
        }

        return array;
    }

    public final boolean isAvailable(int pushId) {
        // A holder yielding null counts as unavailable.
        PushAdapterInfo pushAdapterInfo = adapters.get(pushId).get();
        if (pushAdapterInfo == null) {
            Logger.log();
            return false;
        } else {
            Logger.log();
            return pushAdapterInfo.isAvailable();
        }
    }

    public final PushChannel getPushChannel(int pushId) {
        PushAdapterInfo pushAdapterInfo = adapters.get(pushId).get();
        // Null both when no info exists and when the entry has no channel.
        return pushAdapterInfo == null ? null : pushAdapterInfo.getPushChannel();
    }

    public final String getName(int pushId) {
        // Unregistered ids give "unknown"; registered ones give the name from the holder's info.
        return adapters.get(pushId) == null ? "unknown" : adapters.get(pushId).get().getName();
    }

    public final boolean isAnyIdAvailable(String str) {
        try {
            // Empty input and the literal "[]" are rejected without parsing; a JSON string that is
            // not an array throws and also ends as false.
            if (!TextUtils.isEmpty(str) && !"[]".equals(str)) {
                JSONArray ids = new JSONArray(str);
                if (ids.length() > 0) {
                    // A leading -9307 accepts any channel
                    if (ids.optInt(0) == -9307) {
                        return true;
                    }

                    // Computed once; the loop returns true on the first requested id found here,
                    // e.g. requested [10,5] with available [5] matches at the second id.
                    JSONArray jsonArray = getAvailableIds();

                    for (int n = 0; n < ids.length(); ++n) {
                        int id = ids.optInt(n);
                        for (int k = 0; k < jsonArray.length(); ++k) {
                            if (jsonArray.optInt(k) == id) {
                                return true;
                            }
                        }
                    }
                }

                return false;
            } else {
                return false;
            }
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
            return false;
        }
    }
}
