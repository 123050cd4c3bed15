/*
 * Merges two kinds of playback report for the same play session, a one-play event and a
 * play-session event, into one record before sending it. Incoming events wait in the shared
 * SimMergeAntiLostManager caches until their partner arrives; when one side finds the other
 * cached, both are removed, combined by fillParam and sent. On the first one-play report, when the
 * merge cache size is zero or less, events saved in four local store files are loaded back into
 * the caches. Each keyed report first flushes one restored key and one queued key, so old entries
 * drain a little at a time, and the lifecycle tasks call the same flush methods.
 */
package com.ss.android.ugc.aweme.simreporterdt.merge;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.simreporterdt.service.ISimAntiLostService;
import com.ss.android.ugc.aweme.simreporterdt.service.MappedSessionStore;
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IEvent;
import com.ss.android.ugc.playerkit.utils.StorageUtils;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import playercache.PlayerCache;
import playerenv.AppExecutors;

public final class SimMergeReporter {

    /**
     * Built lazily by getInstance; volatile lets the double-checked locking there see a fully
     * constructed object.
     */
    public static volatile SimMergeReporter instance;
    /**
     * Shared by every static method here and assigned only in the constructor, so getInstance must
     * have run before any report or flush call reads it.
     */
    public static volatile SimMergeAntiLostManager antiLostManager;

    /**
     * Set at the end of the first reportOnePlay call so later calls skip the restore from disk.
     */
    public static boolean initialized;

    /**
     * Construction replaces the shared manager and registers a new lifecycle listener with the
     * application; getInstance constructs only while instance is null.
     */
    public SimMergeReporter() {
        antiLostManager = new SimMergeAntiLostManager();
        AppExecutors.application.registerActivityLifecycleCallbacks(new BelnoTiaLifecycleCallbacks(this));
    }

    public static SimMergeReporter getInstance() {
        if (instance == null) {
            synchronized (SimMergeReporter.class) {
                if (instance == null) {
                    instance = new SimMergeReporter();
                }
            }
        }

        return instance;
    }

    /**
     * 一体机数据上报
     */
    public static void reportOnePlay(String playSessionId, JSONObject data) {
        // Flags are written before any branch, so even an event sent straight away carries
        // has_oneplay 1 and has_playsessionevents 0; fillParam rewrites both when it merges.
        if (data != null) {
            try {
                data.put("has_oneplay", 1);
                data.put("has_playsessionevents", 0);
            } catch (JSONException e) {
                e.toString();
            }
        }

        // Restore runs only when the merge cache size is zero or negative, the same mode in which
        // events are saved to stores by ReportOnPauseTask and reportPlaySession.
        if (!initialized) {
            if (PlayerSettingCenter.getSimMergeCacheSize() <= 0) {
                // 从本地文件恢复之前持久化的事件
                SimMergeAntiLostManager manager = antiLostManager;
                String cacheDir = StorageUtils.getCacheDir(AppExecutors.application).getPath()
                        + "/video_one_play_merge/tracking/";
                File file = new File(cacheDir);
                // If the directory is missing and cannot be created, the path becomes null and the
                // whole restore loop is skipped.
                if (!file.exists() && !file.mkdirs()) {
                    cacheDir = null;
                }
                if (!TextUtils.isEmpty(cacheDir)) {
                    // Four store files, event_data_0 to event_data_3, are opened in order and
                    // appended to services, so while services starts empty the index i stored for
                    // a key points at the store read from event_data_i.
                    for (int i = 0; i < 4; i++) {
                        String path = cacheDir + "event_data_" + i;
                        MappedSessionStore store = new MappedSessionStore(path, 102400);
                        // Loaded layout is session key to a map of event name to JSON text; a null
                        // result is treated as a store with no keys.
                        HashMap<String, HashMap<String, String>> storedEvents = store.loadEvents();
                        Set<String> keys;
                        if (storedEvents == null) {
                            keys = new HashSet<>();
                        } else {
                            keys = storedEvents.keySet();
                        }
                        keys.toString();
                        if (storedEvents != null && !storedEvents.isEmpty()) {
                            for (Map.Entry<String, HashMap<String, String>> entry : storedEvents.entrySet()) {
                                String key = entry.getKey();
                                HashMap<String, String> events = entry.getValue();
                                if (!TextUtils.isEmpty(key) && events != null && !events.isEmpty()) {
                                    for (Map.Entry<String, String> eventEntry : events.entrySet()) {
                                        String eventName = eventEntry.getKey();
                                        String eventData = eventEntry.getValue();
                                        JSONObject event;
                                        // Text that is empty or does not parse as JSON yields a
                                        // null event, which the check below skips.
                                        if (!TextUtils.isEmpty(eventData)) {
                                            try {
                                                event = new JSONObject(eventData);
                                            } catch (JSONException e) {
                                                e.toString();
                                                event = null;
                                            }
                                        } else {
                                            event = null;
                                        }
                                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(eventName) && event != null
                                                && event.length() != 0) {
                                            LinkedHashMap<String, JSONObject> cache;
                                            // The stored name picks the target cache,
                                            // PlaySessionEvents or OnePlay; any other name reaches
                                            // the continue and that entry is dropped.
                                            if (eventName.equals(SimMergeAntiLostManager.EventName.PlaySessionEvents.name())) {
                                                cache = manager.playSessionEventCache;
                                            } else {
                                                if (!eventName.equals(SimMergeAntiLostManager.EventName.OnePlay.name())) {
                                                    continue;
                                                }
                                                cache = manager.onePlayEventCache;
                                            }
                                            // Restored keys are also marked pending, so
                                            // flushPendingEvents can send them later.
                                            cache.put(key, event);
                                            manager.pendingSessionKeys.add(key);
                                        }
                                    }
                                }
                            }
                        }
                        // Every store is kept even when it held nothing, so reportEvent can pick
                        // it for new saves; all its keys join sessionKeyQueue, which
                        // flushOneSessionEvent drains one per report.
                        manager.services.addLast(store);
                        manager.sessionKeyQueue.addAll(keys);
                        for (String key : keys) {
                            if (!TextUtils.isEmpty(key) && i >= 0) {
                                // This mapping lets findService free the store when the key is
                                // flushed.
                                manager.keyToServiceIndex.put(key, i);
                            }
                        }
                    }
                }
            }

            initialized = true;
        }

        // Without a session id nothing can be merged, so a non-empty event is sent as it is and
        // nothing is cached.
        if (TextUtils.isEmpty(playSessionId)) {
            if (data != null && data.length() > 0) {
                sendEvent(data);
            }
            return;
        }

        // One restored key and one queued key are flushed before the new event is handled,
        // spreading the backlog over many reports.
        flushOneSessionEvent();
        flushOneQueuedEvent();
        // Partner already cached: the key is dropped from queuedKeys with its store freed if it
        // was queued, then the cached play-session event is merged under this one-play event and
        // sent at once.
        if (!TextUtils.isEmpty(playSessionId) && antiLostManager.playSessionEventCache.containsKey(playSessionId)) {
            antiLostManager.releaseService(playSessionId);
            JSONObject merged = new JSONObject();
            fillParam(merged, data, antiLostManager.removePlaySessionEvent(playSessionId));
            sendEvent(merged);
            return;
        }

        if (data != null && data.length() > 0) {
            // An event with a positive ps_t and no positive pt_new is sent without waiting.
            // Example: ps_t 1200 with pt_new 0 is sent now; ps_t 1200 with pt_new 800 falls
            // through to caching.
            long playSessionTime = data.optLong("ps_t");
            long newPlayTime = data.optLong("pt_new");
            if (playSessionTime > 0L && newPlayTime <= 0L) {
                sendEvent(data);
                return;
            }
        }

        // With the setting on, an older one-play event cached for the same id is sent before being
        // replaced; with it off, the put below simply overwrites it.
        if ((Boolean) PlayerSettingCenter.REPORT_REPLACED_ONE_PLAY.getValue()) {
            if (!TextUtils.isEmpty(playSessionId) && antiLostManager.onePlayEventCache.containsKey(playSessionId)) {
                JSONObject previous = antiLostManager.removeOnePlayEvent(playSessionId);
                if (previous != null) {
                    sendEvent(previous);
                }
            }
        }

        // 缓存一体机事件，等待与分段事件合并
        SimMergeAntiLostManager manager = antiLostManager;
        // After caching, trimCache moves the oldest pending keys into queuedKeys once more than
        // maxCacheSize keys are pending.
        if (!TextUtils.isEmpty(playSessionId) && data != null && data.length() != 0) {
            manager.onePlayEventCache.put(playSessionId, data);
            manager.pendingSessionKeys.add(playSessionId);
            manager.trimCache();
        }
    }


    /**
     * 分段事件上报
     */
    public static void reportPlaySession(String playSessionId, JSONObject data, boolean needCache) {
        // data must not be null here, since put is called on it without a check.
        try {
            data.put("has_playsessionevents", 1);
            data.put("has_oneplay", 0);
        } catch (JSONException e) {
            e.toString();
        }

        // With no id the event is sent only when REPORT_SESSION_EVENTS_WITHOUT_KEY is on;
        // otherwise it is dropped.
        if (TextUtils.isEmpty(playSessionId)) {
            if ((Boolean) PlayerSettingCenter.REPORT_SESSION_EVENTS_WITHOUT_KEY.getValue()) {
                sendEvent(data);
            }
            return;
        }

        flushOneSessionEvent();
        flushOneQueuedEvent();
        // When enabled, an earlier cached play-session event for this id is removed and its fields
        // are copied into data, the cached value winning on any shared key.
        if ((Boolean) PlayerSettingCenter.MERGE_CACHED_SESSION_EVENTS.getValue()) {
            if (!TextUtils.isEmpty(playSessionId) && antiLostManager.playSessionEventCache.containsKey(playSessionId)) {
                JSONObject cached = antiLostManager.removePlaySessionEvent(playSessionId);
                if (cached != null) {
                    try {
                        Iterator<String> iterator = cached.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            data.put(key, cached.get(key));
                        }
                    } catch (Exception e) {
                        e.toString();
                    }
                }
            }
        }

        // Fields are converted before branching, so every path below sends or caches the converted
        // form.
        convertSimFields(data);
        PlayerCache playerCache = PlayerCache.INSTANCE;
        boolean isDegraded;
        // The degraded flag is read holding the PlayerCache lock; an id with no entry counts as
        // not degraded, and only degraded sessions go on to merging, all others are sent
        // immediately.
        synchronized (playerCache) {
            Boolean degraded;
            if (!TextUtils.isEmpty(playSessionId) && (degraded = playerCache.dtDegradedSessions.get(playSessionId)) != null) {
                isDegraded = degraded;
            } else {
                isDegraded = false;
            }
        }
        if (!isDegraded) {
            sendEvent(data);
            return;
        }

        // One-play partner cached: merged with the one-play fields winning on shared keys, then
        // sent.
        if (!TextUtils.isEmpty(playSessionId) && antiLostManager.onePlayEventCache.containsKey(playSessionId)) {
            antiLostManager.releaseService(playSessionId);
            JSONObject merged = new JSONObject();
            fillParam(merged, antiLostManager.removeOnePlayEvent(playSessionId), data);
            sendEvent(merged);
            return;
        }

        // With needCache, a positive merge cache size sends at once; zero or less caches the event
        // and saves its JSON to a store through reportEvent, which also queues the key.
        if (needCache && data.length() > 0) {
            if (PlayerSettingCenter.getSimMergeCacheSize() > 0) {
                sendEvent(data);
            } else {
                antiLostManager.cachePlaySessionEvent(playSessionId, data);
                antiLostManager.reportEvent(SimMergeAntiLostManager.EventName.PlaySessionEvents, playSessionId, data.toString());
            }
            return;
        }

        // Without needCache, an id that already has a cached play-session event sends this one
        // directly instead of replacing the cached one.
        if (!TextUtils.isEmpty(playSessionId) && antiLostManager.playSessionEventCache.containsKey(playSessionId)) {
            sendEvent(data);
            return;
        }

        // cachePlaySessionEvent ignores an object with no fields.
        antiLostManager.cachePlaySessionEvent(playSessionId, data);
    }


    /**
     * 合并并上报所有待处理的事件
     */
    public static void flushPendingEvents() {
        SimMergeAntiLostManager var1 = antiLostManager;
        // Keys from pendingSessionKeys come first, then keys from queuedKeys, each removed from
        // its source as it is taken; the contains check keeps a key found in both sets once. count
        // caps each loop at the size read before it starts.
        LinkedList<String> queue = new LinkedList<>();

        int count;
        String key;
        // 先把 pendingSessionKeys 中的 key 加入到 queue 中
        count = var1.pendingSessionKeys.size();
        if (count > 0) {
            Iterator<String> iterator = var1.pendingSessionKeys.iterator();

            while (count > 0 && iterator.hasNext()) {
                key = iterator.next();
                if (!queue.contains(key)) {
                    queue.addLast(key);
                }

                var1.pendingSessionKeys.remove(key);
                --count;
            }
        }

        // 再把 queuedKeys 中的 key 加入到 queue 中
        count = var1.queuedKeys.size();
        if (count > 0) {
            Iterator<String> iterator = var1.queuedKeys.iterator();

            while (count > 0 && iterator.hasNext()) {
                key = iterator.next();
                if (!queue.contains(key)) {
                    queue.addLast(key);
                }

                var1.queuedKeys.remove(key);
                --count;
            }
        }

        // Each key's two cached events are removed and merged; a key with no cached events yields
        // only the two has_ flags, length 2, which sendEvent ignores.
        for (String queuedKey : queue) {
            JSONObject onePlay = antiLostManager.removeOnePlayEvent(queuedKey);
            JSONObject playSession = antiLostManager.removePlaySessionEvent(queuedKey);
            JSONObject merged = new JSONObject();
            fillParam(merged, onePlay, playSession);
            if (merged.length() == 0) {
                return;
            }

            sendEvent(merged);
        }
    }

    /**
     * 取出一个排队的 key，合并其事件后上报
     */
    public static void flushOneQueuedEvent() {
        SimMergeAntiLostManager manager = antiLostManager;
        String key;
        if (!manager.queuedKeys.isEmpty()) {
            // With a positive merge cache size any queued key is taken; otherwise a key is taken
            // only while at least four are queued. Example: setting 0 with three queued keys takes
            // nothing, and a fourth key lets the oldest be polled.
            int threshold = PlayerSettingCenter.getSimMergeCacheSize() > 0 ? 0 : 4;
            if (!manager.queuedKeys.isEmpty() && manager.queuedKeys.size() >= threshold) {
                // The oldest key is polled and its store freed before its events are merged and
                // sent.
                key = manager.queuedKeys.poll();
                ISimAntiLostService service = manager.findService(key);
                if (service != null) {
                    service.free();
                }
            } else {
                key = null;
            }
        } else {
            key = null;
        }
        if (TextUtils.isEmpty(key)) {
            return;
        }
        JSONObject onePlay = antiLostManager.removeOnePlayEvent(key);
        JSONObject playSession = antiLostManager.removePlaySessionEvent(key);
        JSONObject merged = new JSONObject();
        fillParam(merged, onePlay, playSession);
        if (merged.length() == 0) {
            return;
        }
        sendEvent(merged);
    }

    /**
     * 取出一个从本地恢复的会话 key，合并其事件后上报
     */
    public static void flushOneSessionEvent() {
        SimMergeAntiLostManager manager = antiLostManager;
        String key;
        // sessionKeyQueue is filled only by the disk restore in reportOnePlay; each call takes one
        // key from the front and frees its store first.
        if (manager.sessionKeyQueue.isEmpty()) {
            key = null;
        } else {
            key = manager.sessionKeyQueue.removeFirst();
            ISimAntiLostService service = manager.findService(key);
            if (service != null) {
                service.free();
            }
        }
        if (TextUtils.isEmpty(key)) {
            return;
        }
        JSONObject onePlay = antiLostManager.removeOnePlayEvent(key);
        JSONObject playSession = antiLostManager.removePlaySessionEvent(key);
        JSONObject merged = new JSONObject();
        fillParam(merged, onePlay, playSession);
        if (merged.length() == 0) {
            return;
        }
        sendEvent(merged);
    }

    /**
     * 把分段事件和一体机事件合并到 target 中，一体机事件的字段优先
     */
    public static void fillParam(JSONObject target, JSONObject onePlay, JSONObject playSession) {
        // Play-session fields are copied first and one-play fields second, so on a shared key the
        // one-play value wins. Example: playSession {a:1,b:2} and onePlay {b:3} give
        // {a:1,b:3,has_oneplay:1,has_playsessionevents:1}.
        try {
            if (playSession != null && playSession.length() > 0) {
                Iterator<String> iterator = playSession.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    target.put(key, playSession.get(key));
                }
            }
            if (onePlay != null && onePlay.length() > 0) {
                Iterator<String> iterator = onePlay.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    target.put(key, onePlay.get(key));
                }
            }
            // engine_enter_from is copied from enter_from only when missing and non-empty; the
            // cast needs enter_from to hold a String.
            if (!target.has("engine_enter_from") && target.has("enter_from")) {
                String enterFrom = (String) target.get("enter_from");
                if (!TextUtils.isEmpty(enterFrom)) {
                    target.put("engine_enter_from", enterFrom);
                }
            }
            // The flags report which inputs were non-empty and overwrite any flags carried in from
            // the inputs.
            target.put("has_oneplay", onePlay != null && onePlay.length() > 0 ? 1 : 0);
            target.put("has_playsessionevents", playSession == null || playSession.length() <= 0 ? 0 : 1);
        } catch (JSONException e) {
            e.toString();
        }
    }


    /**
     * 单个分段事件直接上报
     */
    public static void reportSingleEvent(JSONObject simEvent) {
        try {
            // Sent at once, with no caching or merging, marked as a play-session event.
            simEvent.put("has_playsessionevents", 1);
            simEvent.put("has_oneplay", 0);
        } catch (JSONException e) {
            e.toString();
        }
        convertSimFields(simEvent);
        sendEvent(simEvent);
    }


    /**
     * 辅助字段转化：去掉 engine_state、play_url，play_type 和 audio_bitrate 改为 sim_ 前缀
     */
    public static void convertSimFields(JSONObject simEvent) {
        simEvent.remove("engine_state");
        simEvent.remove("play_url");

        // remove returns null for a missing key, so a sim_ field is added only when the original
        // field was present.
        Object var2 = simEvent.remove("play_type");

        Object var3 = simEvent.remove("audio_bitrate");

        try {
            if (var2 != null) {
                simEvent.put("sim_play_type", var2);
            }

            if (var3 != null) {
                simEvent.put("sim_audio_bitrate", var3);
            }
        } catch (Exception var5) {
            var5.toString();
        }

    }


    public static void sendEvent(JSONObject data) {
        IEvent event = AppExecutors.getEvent();
        // Nothing is reported when no IEvent is available, or when the object has two or fewer
        // fields.
        if (event == null) {
            return;
        }
        if (data != null && data.length() > 2) {
            event.onEvent();
        }
    }
}
