/*
 * Keeps per-event, priority-ordered lists of handler holders on each ExtensionManager and picks
 * the first holder whose extension is persistent and enabled. addListener creates a manager's
 * eventsByName map on first use and records that manager in a weak set. getAvailableListener tests
 * the lowest key first and otherwise walks forward through getNextAvailable.
 */
package com.bytedance.hybrid.web.extension.event;

import hybrid.extension.BaseExtension;
import extension.ExtensionMonitor;

import logging.Logger;

import plugin.ExtensionContext;
import plugin.ExtensionManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;

public final class EventManager {

    /**
     * Synchronized set with weak keys holding every manager whose event map was created by
     * addListener; an entry disappears once its manager is no longer reachable elsewhere.
     */
    public static final Set<ExtensionContext> listeners = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<ExtensionContext, Boolean>()));

    /**
     * Returns the first holder after current, in key order, whose extension is persistent and
     * enabled. Returns null if no such holder follows or current is not in the list.
     */
    public static EventHandlerHolder getNextAvailable(ExtensionContext context, EventHandlerHolder current, String eventName) {
        // The context must be an ExtensionManager, or the cast throws ClassCastException.
        Map<String, TreeMap<Integer, EventHandlerHolder>> map = ((ExtensionManager) context).eventsByName;
        if (map == null) {
            return null;
        }
        TreeMap<Integer, EventHandlerHolder> treeMap = map.get(eventName);
        if (treeMap == null) {
            return null;
        }
        if (treeMap.size() <= 0) {
            return null;
        }
        // The outer loop advances until it finds current by identity. The inner loop then tests
        // each remaining holder, building its extension through createHandler.
        Iterator<EventHandlerHolder> iterator = treeMap.values().iterator();
        while (iterator.hasNext()) {
            if (current != iterator.next()) continue;
            while (iterator.hasNext()) {
                EventHandlerHolder eventHandlerHolder2 = iterator.next();
                BaseExtension baseExtension = eventHandlerHolder2.createHandler();
                if (baseExtension.persistent && baseExtension.isEnabled()) {
                    ExtensionMonitor.report();
                    return eventHandlerHolder2;
                }
                ExtensionMonitor.report();
            }
            ExtensionMonitor.report();
            return null;
        }
        ExtensionMonitor.report();
        return null;
    }

    /**
     * Returns the lowest-keyed holder if it qualifies, otherwise the next qualifying one after it.
     * Returns null when the manager, map or event list is missing or empty.
     */
    public static EventHandlerHolder getAvailableListener(ExtensionManager manager, String eventName) {
        if (manager == null) {
            Logger.log("EventManager");
            return null;
        }
        Map<String, TreeMap<Integer, EventHandlerHolder>> map = manager.eventsByName;
        if (map == null) {
            return null;
        }
        TreeMap<Integer, EventHandlerHolder> treeMap = map.get(eventName);
        if (treeMap == null) {
            return null;
        }
        if (treeMap.size() <= 0) {
            return null;
        }
        EventHandlerHolder eventHandlerHolder = treeMap.firstEntry().getValue();
        BaseExtension baseExtension = eventHandlerHolder.createHandler();
        if (baseExtension.persistent && baseExtension.isEnabled()) {
            ExtensionMonitor.report();
        } else {
            ExtensionMonitor.report();
            eventHandlerHolder = EventManager.getNextAvailable(manager, eventHandlerHolder, eventName);
        }
        return eventHandlerHolder;
    }

    public static void addListener(ExtensionManager manager, String eventName, EventHandlerHolder handler, int priority) {
        if (manager == null) {
            return;
        }
        Map map = manager.eventsByName;
        if (map == null) {
            // The map is wrapped as synchronized, and the manager joins listeners only at this
            // first creation.
            manager.eventsByName = map = Collections.synchronizedMap(new HashMap());
            listeners.add(manager);
        }
        // New lists are created as MyTreeMap so that each event carries its own insertion counter.
        MyTreeMap<Integer, EventHandlerHolder> headMap = (MyTreeMap<Integer, EventHandlerHolder>) map.get(eventName);
        if (headMap == null) {
            headMap = new MyTreeMap<>();
            map.put(eventName, headMap);
        }
        // A holder already present for this event, compared by equals, is ignored and keeps its
        // original key.
        if (headMap.containsValue(handler)) {
            return;
        }
        // The counter bump and the key are made under the class lock, so adds to the same event
        // get distinct ids.
        synchronized (EventManager.class) {
            headMap.addId();
            // Key is priority × 10000 + id, so lower priorities sort first and equal priorities
            // keep insertion order. Example: priority 1 added first (id 0) gives 10000; priority 2
            // added third (id 2) gives 20002, which sorts after it.
            headMap.put(priority * 10000 + headMap.getId(), handler);
            return;
        }

    }

    /**
     * TreeMap with an insertion counter that starts at -1; addId raises it before each put, so ids
     * run from 0 to 9999 and the call that reaches 10000 throws an Error.
     */
    public static class MyTreeMap<K, V> extends TreeMap<K, V> {
        private int mId = -1;

        private MyTreeMap() {}

        public void addId() {
            if (++mId == 10000) {
                throw new Error("listener id > 999");
            }

        }

        public int getId() {
            return mId;
        }

    }
}
