/*
 * Base class for plugins attached to an extendable context. Registrar.register adds an extension
 * to the context's map, keyed by the extension's concrete class. It then hands the extension to
 * ExtensionInitializer, which runs onCreate and copies enabled into active. getPlugin and
 * sendEvent both go through the context field, so they depend on it pointing at the owning
 * context.
 */
package hybrid.extension;

import com.bytedance.hybrid.web.extension.event.EventManager;
import com.bytedance.hybrid.web.extension.event.a_2;

import context.ExtendableContextProvider;

import extendable.ExtendableContext;
import extendable.Plugin;

public abstract class BaseExtension<T> implements Plugin {
    public static final int version;
    public boolean active;
    public boolean enabled;
    public ExtendableContext context;
    public final boolean persistent;
    public String tag;

    static {
        version = 0;
        new Registrar();
    }

    public final Plugin getPlugin() {
        // Dereferences context, so it throws a NullPointerException while context is null, and a
        // ClassCastException if the host is not a Plugin.
        return (Plugin) context.host;
    }

    /**
     * Because enabled starts true, a new extension becomes active at initialization unless enabled
     * is false once onCreate has run.
     */
    public BaseExtension() {
        persistent = true;
        enabled = true;
    }

    public abstract void onCreate();

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Forwards unchanged to EventManager together with this extension's context, so it relies on
     * context already being set.
     */
    public final void sendEvent(String name, a_2 handler, int priority) {
        EventManager.c(this.context, name, handler, priority);
    }

    public static final class Registrar {
        public static void register(ExtendableContextProvider extendableContextProvider,
                                    BaseExtension baseExtension) {
            // The map is keyed by getClass(), so a subclass instance counts as a distinct
            // extension from its parent class.
            ExtendableContext extendableContext = extendableContextProvider.getExtendableContext();
            Class cls = baseExtension.getClass();
            // Each extension class is attached and initialized only once per context.
            if (!extendableContext.extensions.containsKey(cls)) {
                extendableContext.addExtension(cls, baseExtension);
                ExtensionInitializer.initialize(baseExtension);
            }
        }
    }
}
