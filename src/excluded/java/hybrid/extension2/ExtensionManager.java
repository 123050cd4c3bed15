/*
 * Holds the extensions attached to one extendable context and announces each one to listeners as
 * it is registered. The constructor seeds items with the context itself. initExtensions resolves
 * each requested class through ServiceLocator and registers it, then runs ExtensionInitializer on
 * every collected item that is an extension. register notifies the registry's global listeners,
 * then its per-class listeners, then this manager's own per-type listener, and only then stores
 * the extension.
 */
package hybrid.extension2;

import com.bytedance.hybrid.web.extension.event.EventHandlerHolder;

import context.ExtendableContextProvider;

import hybrid.extension.BaseExtension;
import hybrid.extension.ExtensionInitializer;
import hybrid.extension.ExtensionRegistry;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.TreeMap;

import service.ServiceLocator;

public final class ExtensionManager implements ExtensionContext {

    public final ExtendableContextProvider context;
    public final ExtensionRegistry owner;

    /**
     * Per-manager listeners, at most one per extension class. The map may be null, in which case
     * register skips it.
     */
    public HashMap<Class<? extends BaseExtension>, ExtensionRegistry.Listener> listenersByType;
    public Map<String, TreeMap<Integer, EventHandlerHolder>> eventsByName;
    public final ArrayList<ContextItem> items = new ArrayList<>();
    /**
     * Weak lookups by extension class. Registering a class again replaces its entry here, while
     * items keeps both.
     */
    public final HashMap<Class, WeakReference<ContextItem>> itemRefs = new HashMap<>();

    public ExtensionManager(ExtensionRegistry registry, ExtendableContextProvider extendable) {
        owner = registry;
        context = extendable;
        // the extendable itself must be a context item
        if (context instanceof ContextItem) {
            items.add((ContextItem) context);
        } else {
            // Being an Error, this passes through catch (Exception) handlers.
            throw new Error("! extendable instanceof IContextItem");
        }
    }

    public final void initExtensions(LinkedHashSet<Class<? extends BaseExtension>> services) {
        if (services != null) {
            for (Class<? extends BaseExtension> clazz : services) {
                BaseExtension service = (BaseExtension) ServiceLocator.getService(clazz);
                if (service == null) {
                    // A missing service aborts the whole call. Extensions registered before it
                    // stay registered, but none of them get initialized.
                    throw new Error("extension init fail: " + clazz);
                }
                register(clazz, service);
            }
        }

        // initialize every collected item that is an extension
        ArrayList<ContextItem> copyItems = new ArrayList<>(this.items);
        // Iterating a copy keeps the loop valid if initialization adds items; changing the list
        // during the loop would otherwise throw ConcurrentModificationException.
        for (ContextItem item : copyItems) {
            if (item instanceof BaseExtension) {
                ExtensionInitializer.initialize((BaseExtension) item);
            }
        }
    }

    public final void register(Class<? extends BaseExtension> clazz, BaseExtension service) {
        LinkedHashSet<ExtensionRegistry.Listener> listeners = owner.listeners;
        if (listeners != null) {
            for (ExtensionRegistry.Listener listener : listeners) {
                BaseExtension localExtension = service;
                listener.onLoaded(localExtension);
            }
        }

        HashMap listenersByClass = owner.listenersByClass;
        if (listenersByClass != null) {
            LinkedHashSet listeners2 = (LinkedHashSet) listenersByClass.get(clazz);
            if (listeners2 != null) {
                for (ExtensionRegistry.Listener listener : (LinkedHashSet<ExtensionRegistry.Listener>) listeners2) {
                    BaseExtension localExtension = service;
                    listener.onLoaded(localExtension);
                }
            }
        }

        HashMap listenersByType = this.listenersByType;
        if (listenersByType != null) {
            ExtensionRegistry.Listener listener = (ExtensionRegistry.Listener) listenersByType.get(clazz);
            if (listener != null) {
                listener.onLoaded(service);
            }
        }

        // Listeners run before the extension is stored and before its context is set, so they see
        // it without a context.
        this.items.add(service);
        this.itemRefs.put(clazz, new WeakReference(service));
        service.context = this;
    }

    static {
        new WeakReference<>(null);
    }
}
