/*
 * Operations a push adapter class must offer; PushAdapterEntry instantiates classes by name and
 * keeps only instances that implement this interface.
 */
package app.push;

import android.content.Context;
import android.content.pm.PackageManager;

public interface PushChannel {
    void registerPush(Context context, int pushType);

    void unregisterPush(Context context, int pushType);

    void trackPush(Context context, int pushType, Object extra);

    void setAlias(Context context, String alias, int pushType);

    boolean isPushAvailable(Context context, int pushType);

    boolean checkThirdPushConfig(String tag, Context context) throws PackageManager.NameNotFoundException;
}
