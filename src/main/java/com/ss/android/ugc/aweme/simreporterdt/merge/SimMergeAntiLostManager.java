/*
 * Owns the caches and stores that hold playback events until they are merged. Events sit in two
 * maps keyed by session id; pendingSessionKeys tracks ids still waiting for a partner, and
 * trimCache moves the oldest into queuedKeys once more than maxCacheSize are pending. reportEvent
 * writes an event's JSON to a free store and records that store's index per key, so findService
 * can free it when the key is flushed. SimMergeReporter reads and writes these fields directly.
 */
package com.ss.android.ugc.aweme.simreporterdt.merge;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.player.sdk.util.LimitSizeLinkedHashMap;
import com.ss.android.ugc.aweme.simreporterdt.service.ISimAntiLostService;
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

/**
 * 防丢失管理类，管理事件缓存与持久化服务
 */
public final class SimMergeAntiLostManager {

    /**
     * Limit on pendingSessionKeys used by trimCache; a positive merge cache size setting replaces
     * the default 6.
     */
    public int maxCacheSize = 6;

    /**
     * Key is the play session id; value is the play-session event cached for it until its one-play
     * partner arrives.
     */
    public final LimitSizeLinkedHashMap<String, JSONObject> playSessionEventCache = new LimitSizeLinkedHashMap(20);

    public final LimitSizeLinkedHashMap<String, JSONObject> onePlayEventCache = new LimitSizeLinkedHashMap(20);

    // key为 PlaySession 或者key为 OnePlay 的缓存事件列表
    public final CopyOnWriteArraySet<String> pendingSessionKeys = new CopyOnWriteArraySet<>();

    // 每次上报时，pop第一个会话缓存块上报
    public final LinkedList<String> sessionKeyQueue = new LinkedList<>();

    /**
     * Keys taken out of pending; flushOneQueuedEvent drains them one at a time, flushPendingEvents
     * all at once, and reportEvent also adds here.
     */
    public final ConcurrentLinkedQueue<String> queuedKeys = new ConcurrentLinkedQueue<>();

    /**
     * Stores in the order loaded by the restore; keyToServiceIndex holds positions in this list,
     * so reordering or removing entries would send keys to the wrong store.
     */
    public final LinkedList<ISimAntiLostService> services = new LinkedList<>();

    // key 对应的持久化服务在 services 中的下标
    public final LimitSizeLinkedHashMap<String, Integer> keyToServiceIndex = new LimitSizeLinkedHashMap(20);


    public SimMergeAntiLostManager() {
        int maxCacheSize = PlayerSettingCenter.getSimMergeCacheSize();
        if (maxCacheSize > 0) {
            this.maxCacheSize = maxCacheSize;
        }
    }

    public final void cachePlaySessionEvent(String playSessionId, JSONObject data) {
        // An empty id or an object with no fields is ignored; otherwise the key is marked pending,
        // which may push older keys into queuedKeys.
        if ((TextUtils.isEmpty(playSessionId)) || data.length() == 0) {
            return;
        }

        playSessionEventCache.put(playSessionId, data);
        pendingSessionKeys.add(playSessionId);
        trimCache();
    }

    public final JSONObject removeOnePlayEvent(String playSessionId) {
        if (TextUtils.isEmpty(playSessionId)) {
            return null;
        }
        // Both remove methods clear the key from pendingSessionKeys even when the other cache
        // still holds an event for it; the flush paths call them as a pair.
        pendingSessionKeys.remove(playSessionId);
        return onePlayEventCache.remove(playSessionId);
    }

    public final JSONObject removePlaySessionEvent(String playSessionId) {
        if (TextUtils.isEmpty(playSessionId)) {
            return null;
        }
        pendingSessionKeys.remove(playSessionId);
        return playSessionEventCache.remove(playSessionId);
    }

    public final void releaseService(String playSessionId) {
        if (TextUtils.isEmpty(playSessionId)) {
            return;
        }

        // The store is freed only when the key is still queued, and the key leaves the queue so it
        // is not flushed again later.
        if (queuedKeys.contains(playSessionId)) {
            queuedKeys.remove(playSessionId);
            ISimAntiLostService service = findService(playSessionId);

            if (service != null) {
                service.free();
            }
        }
    }

    public final void trimCache() {
        // Example: maxCacheSize 6 with 8 pending keys releases 2, taking the oldest pending keys
        // not already queued; keys already queued are skipped and stay pending.
        int needReleaseCount = pendingSessionKeys.size() - maxCacheSize;
        if (needReleaseCount > 0) {
            Iterator iterator = pendingSessionKeys.iterator();

            while (true) {
                while (needReleaseCount > 0 && iterator.hasNext()) {
                    String item = (String) iterator.next();
                    if (!this.queuedKeys.contains(item)) {
                        if (item != null) {
                            this.queuedKeys.offer(item);
                        }
                        pendingSessionKeys.remove(item);
                        --needReleaseCount;
                    }
                }

                return;
            }
        }
    }

    public final void reportEvent(EventName type, String sessionKey, String data) {
        if (!TextUtils.isEmpty(sessionKey) && !TextUtils.isEmpty(data)) {
            // The key is queued even if no store is found below, so it is still flushed later.
            if (!this.queuedKeys.contains(sessionKey)) {
                this.queuedKeys.offer(sessionKey);
            }

            ISimAntiLostService service = this.findService(sessionKey);
            // A key with no store yet takes the first store that is valid and not in use, and that
            // index is remembered so later events of the same key reuse it; if none qualifies the
            // event is not saved.
            if (service == null) {
                service = null;

                // 查找可用且未被占用的持久化服务
                int listSize = -1;
                for (int i = 0; i < this.services.size(); ++i) {
                    ISimAntiLostService aService = this.services.get(i);

                    if (aService != null && aService.checkStatus(ISimAntiLostService.Status.VALID_STATUS) && !aService.checkStatus(ISimAntiLostService.Status.USING_STATUS)) {
                        listSize = i;
                        break;
                    }
                }

                if (listSize >= 0 && listSize < this.services.size()) {
                    service = this.services.get(listSize);
                }

                if (service != null && !TextUtils.isEmpty(sessionKey) && listSize >= 0) {
                    this.keyToServiceIndex.put(sessionKey, listSize);
                }
            }

            if (service != null) {
                type.name();
                service.toString();
                // The store receives the key, the event name as text and the JSON string.
                service.save(sessionKey, type.name(), data);
            }
        }
    }

    public final ISimAntiLostService findService(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        int index = -1;
        if (!TextUtils.isEmpty(key) && this.keyToServiceIndex.containsKey(key)) {
            Integer i = this.keyToServiceIndex.get(key);
            if (i != null) {
                index = i;
            }
        }

        // Null for an unknown key or an index outside the current services list.
        return index >= 0 && index < this.services.size() ? this.services.get(index) : null;
    }

    // 事件类型
    public enum EventName {
        /**
         * Constant names are saved as text with each event and compared by name during restore, so
         * renaming one stops matching events already stored.
         */
        PlaySessionEvents,
        OnePlay,
    }

}
