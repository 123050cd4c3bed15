/*
 * Keeps one process-wide manager that holds the application context and loads an optional keeper
 * implementation by reflection. Creation uses double-checked locking on the volatile instance, so
 * the first caller's context is kept and contexts passed later are ignored.
 */
package keeper;

import android.content.Context;

import com.bytedance.common.utility.collection.WeakHandler;

import handlers.WeakHandlerProvider;

public final class KeeperManager {

    public static volatile KeeperManager instance;

    public final Context appContext;

    public KeeperManager(Context ctx) {
        // Keeps the application-wide context rather than the one passed in, so the manager does
        // not hold a shorter-lived context.
        this.appContext = ctx.getApplicationContext();
        WeakHandler handler = WeakHandlerProvider.getInstance().handler;
    }

    public static KeeperManager getInstance(Context ctx) {
        if (instance == null) {
            synchronized (KeeperManager.class) {
                if (instance == null) {
                    instance = new KeeperManager(ctx);
                }
            }
        }
        return instance;
    }

    // Loads the optional keeper implementation by reflection; null when it is absent
    public final synchronized Keeper createKeeperImpl() {
        try {
            Class clazz = Class.forName("com.a.b.AKeeperImpl");
            // Calls the static inst method. Any Throwable from the lookup or the call, not only a
            // missing class, yields null.
            return (Keeper) clazz.getMethod("inst")
                    .invoke(clazz);
        } catch (Throwable e) {
            return null;
        }
    }
}
