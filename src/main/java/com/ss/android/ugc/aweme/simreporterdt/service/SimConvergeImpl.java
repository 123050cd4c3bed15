/*
 * Collects per-session playback events in memory and ties each recovered session to one of the
 * file stores that survive restarts. create opens four MappedSessionStore files under the given
 * directory and seeds the maps with any sessions they recover. recordEvent then adds events by
 * name and tracks recent video requests, and endSession hands back a session's events and frees
 * its store.
 */
package com.ss.android.ugc.aweme.simreporterdt.service;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.player.sdk.util.LimitSizeLinkedHashMap;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public final class SimConvergeImpl implements ISimConvergeService{

    /**
     * Session ids of VIDEO_REQUEST events in arrival order; ids pushed out move to
     * pendingSessions.
     */
    public final LinkedList<String> recentRequests = new LinkedList<>();
    /**
     * Ids recovered from files, pushed out of recentRequests, or recorded again after ending; only
     * the last source checks for duplicates.
     */
    public final LinkedList<String> pendingSessions = new LinkedList<>();
    public final List<ISimAntiLostService> antiLostServices;
    /**
     * Session id to position in antiLostServices, filled only by create.
     */
    public final LimitSizeLinkedHashMap<String, Integer> sessionIndex = new LimitSizeLinkedHashMap<>(20);
    public final LimitSizeLinkedHashMap<String, HashMap<String, String>> sessionEvents = new LimitSizeLinkedHashMap<>(20);
    public final LimitSizeLinkedHashMap<String, Boolean> sessionFlags = new LimitSizeLinkedHashMap<>(20);
    /**
     * Ids passed to endSession.
     */
    public final LimitSizeLinkedHashMap<String, Boolean> completedSessions = new LimitSizeLinkedHashMap<>(20);


    public SimConvergeImpl() {

        antiLostServices = new LinkedList<>();
    }
    public static SimConvergeImpl create(String dir) {
        SimConvergeImpl service = new SimConvergeImpl();
        if (TextUtils.isEmpty(dir)) {
            return service;
        }

        // Both bounds are constants: each file is 102400 bytes and four files are opened.
        final int maxSize = Math.min(Math.max(5120, 102400), 307200);
        final int maxCount = Math.min(Math.max(2, 4), 32);

        // Every store is added even when it loaded nothing, so list position i always matches file
        // suffix i, which sessionIndex relies on.
        for(int i = 0; i < maxCount; i++){
            String filePath = dir + "play_session_events_data_" + i;
            MappedSessionStore mappedStore = new MappedSessionStore(filePath, maxSize);
            HashMap<String, HashMap<String, String>> sessions = mappedStore.openAndLoad();
            if (null != sessions && !sessions.isEmpty()) {
                Set<String> sessionIds = sessions.keySet();
                service.sessionEvents.putAll(sessions);
                service.pendingSessions.addAll(sessionIds);
                // Only the first recovered id is indexed; one store's map holds at most one
                // session.
                for( String sessionId : sessionIds){
                    boolean ok = !TextUtils.isEmpty(sessionId);
                    if (ok && i >= 0) {
                        service.sessionIndex.put(sessionId, i);
                    }
                    break;
                }
                Object[] keySet = sessions.keySet().toArray();
                Arrays.toString(keySet);
            }
            service.antiLostServices.add(mappedStore);
        }
        service.pendingSessions.size();
        return service;
    }

    public final HashMap<String, String> getSessionMap(String sessionId) {
        HashMap<String,String> result = null;
        if (TextUtils.isEmpty(sessionId)) return result;
        boolean exist = sessionEvents.containsKey(sessionId);
        if (!exist) return result;
        result = sessionEvents.get(sessionId);
        return result;
    }

    /**
     * Returns null for an id not recovered at startup, since only create fills the index, or for
     * an index out of range.
     */
    public final ISimAntiLostService getAntiLostService(String sessionId) {
        ISimAntiLostService storeMan = null;
        if (TextUtils.isEmpty(sessionId)) return storeMan;
        int idx = -1;
        boolean ok = !TextUtils.isEmpty(sessionId) && sessionIndex.containsKey(sessionId);
        if (ok) {
            Integer num = sessionIndex.get(sessionId);
            idx = num != null ? num : -1;
        }
        if (idx < 0 || idx >= antiLostServices.size()) return storeMan;
        storeMan = antiLostServices.get(idx);
        return storeMan;
    }

    /**
     * Returns null when the id has no events. Otherwise it removes the id from recentRequests and
     * the event map, marks it completed and frees its store, so a restart will not recover it.
     */
    public final HashMap<String, String> endSession(String sessionId) {
        HashMap<String, String> sessionMap = null;
        if (TextUtils.isEmpty(sessionId)) return sessionMap;
        sessionMap = getSessionMap(sessionId);
        if (sessionMap == null) return sessionMap;

        boolean exist = !TextUtils.isEmpty(sessionId) && recentRequests.contains(sessionId);
        if (exist) {
            recentRequests.remove(sessionId);
        }
        exist = !TextUtils.isEmpty(sessionId) && sessionEvents.containsKey(sessionId);
        if (exist) {
            sessionEvents.remove(sessionId);
        }
        if (!TextUtils.isEmpty(sessionId)) {
            completedSessions.put(sessionId, true);
        }

        ISimAntiLostService storeMgr = getAntiLostService(sessionId);
        if (storeMgr != null) {
            storeMgr.free();
        }
        sessionMap.size();
        return sessionMap;
    }

    public final void recordEvent(EventName eventName, String sessionId, String content) {
        boolean registered = false;
        switch (eventName) {
            case VIDEO_REQUEST:
            case VIDEO_PLAY_QUALITY:
            case VIDEO_REQUEST_RESPONSE:
                registered = true;
                break;
        }
        if (!registered) return;
        if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(content)) return;
        int current = recentRequests.size();
        // With three recent requests the oldest moves to pending, leaving two; a VIDEO_REQUEST
        // then adds a third, so the list holds at most three after each call.
        if (current > 2) {
            // keep only the two most recent requests; older ones become pending
            while (current > 2) {
                String first = recentRequests.getFirst();
                if (!TextUtils.isEmpty(first)) {
                    recentRequests.remove(0);
                    pendingSessions.addLast(first);
                }
                --current;
            }
        }
        boolean flag = eventName == EventName.VIDEO_REQUEST;
        flag = flag && !TextUtils.isEmpty(sessionId) && flag;
        if (flag) {
            recentRequests.addLast(sessionId);
        }

        // Events are keyed by enum name, so a repeat of the same kind replaces the earlier
        // content; a missing map is created, even for a session that has already ended.
        String k = eventName.name();
        flag = !TextUtils.isEmpty(sessionId) && !TextUtils.isEmpty(k) && !TextUtils.isEmpty(content);
        if (flag) {
            String v = content;
            HashMap<String,String> map = getSessionMap(sessionId);
            if (map == null) {
                map = new HashMap<>();
                if (!TextUtils.isEmpty(sessionId)) {
                    sessionEvents.put(sessionId, map);
                }
            }
            map.put(k,v);
        }

        boolean complete = false;
        if (!TextUtils.isEmpty(sessionId) && completedSessions.containsKey(sessionId)) {
            Boolean trace = completedSessions.get(sessionId);
            complete = trace != null ? trace : false;
        }
        // A session that has ended and gets another event is queued in pendingSessions once, after
        // a scan of the whole list.
        if (complete) {
            boolean present = false;
            if (!TextUtils.isEmpty(sessionId)) {
                int pending = pendingSessions.size();

                for (int f = 0; f < pending; f++) {
                    String pendingId = pendingSessions.get(f);

                    if (!TextUtils.equals(sessionId, pendingId)) continue;
                    present = true;
                    break;

                }
            }
            if (!present) {
                pendingSessions.addLast(sessionId);
            }

        }
        eventName.name();
        return;
    }
}
