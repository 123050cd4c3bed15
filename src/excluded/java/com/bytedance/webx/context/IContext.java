/*
 * Exposes a context with a WebXEnv, an origin item, extension items looked up by class, an
 * iterator over its items, and a listener map.
 */
package com.bytedance.webx.context;

import com.bytedance.webx.WebXEnv;

import webx.runtime.base.context.ContextListener;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public interface IContext {

    /**
     * Each TreeMap sorts by integer key, so the listeners under one string key iterate in
     * ascending key order.
     */
    void setListenerMap(Map<String, TreeMap<Integer, ContextListener>> map);

    Map<String, TreeMap<Integer, ContextListener>> getListenerMap();

    WebXEnv getEnv();

    IContextItem getOrigin();

    IContextItem getExtension(Class clazz);

    Iterator<IContextItem> itContextItems();
}
