/*
 * Base for holders that lazily cache two things taken from the extension built by createHandler:
 * its plugin, cast to T, and its context. Each getter calls createHandler only while its own field
 * is still null. Getting both values can therefore build two separate extensions, and the holder
 * shares no lock.
 */
package com.bytedance.hybrid.web.extension.event;

import hybrid.extension.BaseExtension;

import plugin.ExtensionContext;
import plugin.ExtensionInstance;
import plugin.ExtensionManager;

public abstract class EventHandlerHolder<T extends ExtensionInstance> {

    public T handler;

    public ExtensionManager eventMap;

    @SuppressWarnings("unchecked")
    public final T getHandler() {
        if (this.handler == null) {
            this.handler = (T) this.createHandler().getPlugin();
        }
        return this.handler;
    }

    public final ExtensionContext getEventTarget() {
        if (this.eventMap == null) {
            this.eventMap = this.createHandler().context;
        }
        return this.eventMap;
    }

    public abstract BaseExtension createHandler();
}
