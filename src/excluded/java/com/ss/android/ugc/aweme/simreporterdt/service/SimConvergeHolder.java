/*
 * Keeps one process-wide SimConvergeImpl and a small map of pending video-request contents keyed
 * by session id. getService builds the instance once, using double-checked locking on the volatile
 * field and lock. It passes in the tracking directory from getStoreDir and registers a
 * ReportLifecycleCallbacks on the application at that moment. flushPendingEvents moves at most one
 * pending entry per call into that instance, and only while the pending-flush setting is on.
 */
package com.ss.android.ugc.aweme.simreporterdt.service;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.player.sdk.util.LimitSizeLinkedHashMap;
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter;
import com.ss.android.ugc.playerkit.utils.CardDisplayType;
import renmezo.ReportLifecycleCallbacks;
import app.AppExecutors;

import java.io.File;
import java.util.Iterator;

public final class SimConvergeHolder {
    public static final Object lock = new Object();
    public static volatile SimConvergeImpl instance;

    static {
        instance = null;
        LimitSizeLinkedHashMap<String, String> pendingMap = new LimitSizeLinkedHashMap<String, String>(5);
        pendingEvents = pendingMap;
    }

    public static final LimitSizeLinkedHashMap<String, String> pendingEvents;

    public static String getStoreDir() {
        String projectDir = CardDisplayType.getStorageDir(AppExecutors.application).getPath() + "/data_middleware_v3/tracking/";
        File dir = new File(projectDir);
        // Returns null when the folder is missing and cannot be created, and
        // SimConvergeImpl.create then builds an instance with no file stores. The returned path
        // ends with a slash, which create relies on when it appends file names.
        return !dir.exists() && !dir.mkdirs() ? null: projectDir;
    }

    public static ISimConvergeService getService() {
       if (instance == null) {
            synchronized (lock) {
                if(instance == null) {
                    String storeDir = getStoreDir();
                    SimConvergeImpl service = SimConvergeImpl.create(storeDir);
                    instance = service;
                    AppExecutors.application.registerActivityLifecycleCallbacks(new ReportLifecycleCallbacks());
                }
           }
        }
        return instance;
    }

    public static void flushPendingEvents() {
        boolean ok = (Boolean)PlayerSettingCenter.SIM_PENDING_FLUSH_ENABLED.getValue();
        if (!ok) {
            return;
        }
        String sessionId = null;
        // Entries are tried in the map's iteration order. The first one with a non-empty key and
        // content is recorded as a VIDEO_REQUEST and then removed, so each call flushes one entry
        // at most, and entries with empty content are skipped and kept.
        Iterator<String> iter = pendingEvents.keySet().iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            String content = pendingEvents.get(key);
            if (!TextUtils.isEmpty(content)){
                ISimConvergeService service = getService();
                ((SimConvergeImpl) service).recordEvent(ISimConvergeService.EventName.VIDEO_REQUEST, key, content);
                sessionId = key;
                break;
            }
        }
        boolean found = !TextUtils.isEmpty(sessionId);
        if (found) {
            pendingEvents.remove(sessionId);
        }
    }
}
