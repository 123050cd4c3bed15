/*
 * Lazily creates the single PushManager with double-checked locking; the first caller's context
 * supplies the Application given to AppContext.init, and later calls ignore their context
 * argument.
 */
package app.push;

import android.app.Application;
import android.content.Context;

import contracts.AppContext;

public final class PushManager extends AbstractPushManager {
    public static PushManager ourInstance = null;

    public PushManager(Context context) {
        super();
        AppContext.init((Application) context.getApplicationContext());
    }

    public static PushManager getInstance(Context context) {
        if (PushManager.ourInstance == null) {
            synchronized (PushManager.class) {
                if (PushManager.ourInstance == null) {
                    PushManager.ourInstance = new PushManager(context);
                }
            }
        }

        return PushManager.ourInstance;
    }
}
