/*
 * Keeps per-video and per-source player data in fixed-size, string-keyed LRU caches on one shared
 * INSTANCE, along with a queue of sessions. Most accessors synchronize on the instance and ignore
 * null or empty keys, returning null, or "" from getCachedValue, without touching a cache.
 * getSourceInfo reads sourceInfoCache, which putBitRateInfo fills, while putSourceInfo writes to
 * sourceCache instead. When a cache is full, its least recently used entry is evicted.
 */
package playercache;

import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.Nullable;

import cacheinfo.CacheItemInfo;

import com.ss.android.ugc.playerkit.session.Session;
import com.ss.android.ugc.playerkit.simapicommon.model.SelectBitrateRecord;
import com.ss.android.ugc.playerkit.simapicommon.model.SimAudioBitrate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate;

import bitrate.BitRateInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public final class PlayerCache {

    public static final PlayerCache INSTANCE = new PlayerCache();

    /**
     * Sessions are held in insertion order, and findSession searches a snapshot of this queue.
     */
    public final Queue<Session> sessions = new LinkedList<>();
    /**
     * 缓存vid对应的url，满的时候替换最久未使用的值
     */
    public final LruCache<String, String> urlCache =
            new LruCache<>(100);
    public final LruCache<String, CacheItemInfo> sourceInfoCache =
            new LruCache<>(100);
    public final LruCache<String, SimBitRate> bitRateCache =
            new LruCache<>(100);
    public final LruCache<String, SimAudioBitrate> audioBitRateCache =
            new LruCache<>(100);
    public final LruCache<String, CacheItemInfo> sourceCache =
            new LruCache<>(100);
    public final LruCache<String, SimBitRate> selectedBitRateCache =
            new LruCache<>(100);
    public final LruCache<String, String> titleCache =
            new LruCache<>(100);
    /**
     * Holds at most 20 subtitles, fewer than the 100 entries most other caches allow.
     */
    public final LruCache<String, String> subtitleCache =
            new LruCache<>(20);
    public final LruCache<String, ListPair> pairCache =
            new LruCache<>(100);
    public final LruCache<String, List<SimBitRate>> bitRateListCache =
            new LruCache<>(100);
    public final LruCache<String, List<SelectBitrateRecord>> selectRecordCache =
            new LruCache<>(100);
    public final LruCache<String, String> valueCache = new LruCache<>(100);
    /**
     * Capacity 20, set in the constructor.
     */
    public final LruCache<String, Float> volumeCache;
    public final LruCache<String, Boolean> flagCache;
    public final LruCache<String, String> labelCache;
    public final LruCache<String, String> tokenCache;
    public final LruCache<String, Integer> countCache;

    public PlayerCache() {
        new LruCache<>(100);
        volumeCache = new LruCache<>(20);
        new LruCache<>(100);
        new LruCache<>(100);
        new LruCache<>(100);
        new LruCache<>(100);
        flagCache = new LruCache<>(100);
        labelCache = new LruCache<>(100);
        new LruCache<>(100);
        tokenCache = new LruCache<>(100);
        new LruCache<>(100);
        new LruCache<>(20);
        new LruCache<>(20);
        new LruCache<>(20);
        new LruCache<>(20);
        new LruCache<>(20);
        countCache = new LruCache<>(20);
        new LruCache<>(20);
        new LruCache<>(20);
        new LruCache<>(20);
        new LruCache<>(20);
        new LruCache<>(20);
        new LruCache<>(20);
        new LruCache<>(20);
        new LruCache<>(20);
        new ArrayList<>();
    }

    /**
     * Copies the queue into an array and scans it from the end, so when several sessions share a
     * key, the one added last wins. An empty key or no match gives null, and a session with a null
     * key never matches because equals is called on the search key.
     */
    public final synchronized Session findSession(String key) {
        if (!TextUtils.isEmpty(key)) {
            final Session[] emptys = new Session[0];
            Session[] sessionArr = sessions.toArray(emptys);
            // 从后面向前找
            for (int i = sessionArr.length - 1; i >= 0; i --) {
                if (key.equals(sessionArr[i].key)) {
                    return sessionArr[i];
                }
            }
        }
        return null;
    }

    public final synchronized String getCachedValue(String key) {
        // An empty key gives "", while a key with no entry gives null.
        return !TextUtils.isEmpty(key) ? valueCache.get(key) : "";
    }

    @Nullable
    public final synchronized CacheItemInfo getSourceInfo(@Nullable String sourceId) {
        if (!TextUtils.isEmpty(sourceId)) {
            return sourceInfoCache.get(sourceId);
        }
        return null;
    }
    @Nullable
    public final synchronized SimAudioBitrate getAudioBitRate(String sourceId) {
        if (!TextUtils.isEmpty(sourceId)) {
            SimAudioBitrate simAudioBitrate = audioBitRateCache.get(sourceId);
            return simAudioBitrate;
        }
        return null;
    }

    @Nullable
    public final synchronized SimBitRate getBitRate(String sourceId) {
        if (!TextUtils.isEmpty(sourceId)) {
            return bitRateCache.get(sourceId);
        }
        return null;
    }

    public final synchronized void putBitRates(String sourceId, List<SimBitRate> videoModels) {
        if (TextUtils.isEmpty(sourceId)) {
            return;
        }
        // Stores a fresh copy, so later changes to the caller's list do not alter the cached one;
        // videoModels must be non-null, and an empty list caches an empty copy.
        List<SimBitRate> copy = new ArrayList<>();
        if (videoModels.size() > 0) {
            copy.addAll(videoModels);
        }
        bitRateListCache.put(sourceId, copy);
    }

    public final synchronized void putBitRatePair(String sourceId, List videoModels,
                                            List qualityDescriptors) {
        if (TextUtils.isEmpty(sourceId)) {
            return;
        }
        // Both lists are stored as given, without copying.
        ListPair pair = new ListPair(videoModels, qualityDescriptors);
        pairCache.put(sourceId, pair);
    }

    public final void putUrl(String vid, String url) {
        // Both values must be non-empty; otherwise nothing is stored and any existing entry is
        // kept. Unlike most methods here, this one is not synchronized.
        if (!TextUtils.isEmpty(vid) && !TextUtils.isEmpty(url)) {
            urlCache.put(vid, url);
        }
    }

    public final synchronized void putValue(String key, String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            valueCache.put(key, value);
        }
    }

    public final synchronized void putTitle(String vid, String title) {
        if (TextUtils.isEmpty(vid)) {
            return;
        }
        // An empty or null title removes the cached entry instead of storing it.
        if (TextUtils.isEmpty(title)) {
            titleCache.remove(vid);
        } else {
            titleCache.put(vid, title);
        }
    }


    public final synchronized void putToken(String vid, String token) {
        // An empty vid or token leaves the cache unchanged.
        if (!TextUtils.isEmpty(vid) && !TextUtils.isEmpty(token)) {

            tokenCache.put(vid, token);
        } else {
            return;
        }
    }

    public final synchronized void putSourceInfo(String sourceId, CacheItemInfo item) {
        if (!TextUtils.isEmpty(sourceId) && item != null) {
            sourceCache.put(sourceId, item);
        }
    }

    /**
     * The BitRateInfo goes into sourceInfoCache as a CacheItemInfo, so getSourceInfo returns it
     * for the same id.
     */
    public final synchronized void putBitRateInfo(String sourceId, BitRateInfo bitRateInfo) {
        // if sourceId empty then return
        if (TextUtils.isEmpty(sourceId)) {
            return;
        }
        // 缓存 item
        sourceInfoCache.put(sourceId, bitRateInfo);
    }

    public final synchronized void putSubtitle(String vid, String subTitle) {
        if (TextUtils.isEmpty(vid)) {
            return;
        }
        // Same rule as putTitle: an empty subtitle removes the entry.
        if (TextUtils.isEmpty(subTitle)) {
            subtitleCache.remove(vid);
        } else {
            subtitleCache.put(vid, subTitle);
        }
    }

    public final synchronized void selectBitRate(String sourceId, BitRateInfo item) {
        if (!TextUtils.isEmpty(sourceId)) {
            // Only the last, most recent record in the list is changed; a missing or empty list
            // leaves everything as it is.
            List<SelectBitrateRecord> recordList = selectRecordCache.get(sourceId);
            if (recordList == null || recordList.isEmpty()) {
                return;
            }
            SelectBitrateRecord info = recordList.get(recordList.size() - 1);
            // A bitrate of zero or less keeps the recorded value; item must be non-null here.
            if (item.getBitRate() > 0) {
                info.setSelected_bitrate(item.getBitRate());
            }
        }
    }

    /**
     * Pairs two lists under one source id for pairCache; the constructor takes raw lists, so
     * element types are not checked when a pair is built.
     */
    public static final class ListPair<T extends CacheItemInfo> {

        public final List<T> first;
        public final List<T> second;

        public ListPair(List left, List right) {
            this.first = left;
            this.second = right;
        }
    }
}
