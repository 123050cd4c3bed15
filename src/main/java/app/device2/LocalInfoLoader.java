/*
 * Lazily resolves a pair of an info string and a presence flag, and caches it in a static field
 * shared by all callers. The first resolution runs once under the class lock. It uses
 * DeviceRegisterManager.registrationInfo when that is set, and otherwise falls back to
 * AccountAuthProcessor. Later calls return the cached pair without locking.
 */
package app.device2;

import android.content.Context;
import android.util.Pair;
import app.identity.AccountAuthProcessor;

public final class LocalInfoLoader {
    public volatile static Pair<String, Boolean> cachedInfo = null;

    /**
     * Double-checked locking. The volatile field lets the unlocked check see a fully built pair,
     * and the second check inside the lock keeps two threads from both loading.
     */
    public static Pair<String, Boolean> getCachedInfo(Context context) {
        if (cachedInfo == null) {
            synchronized (LocalInfoLoader.class) {
                if (cachedInfo == null) {
                    BaseQueryActionHandler handler = DeviceRegisterManager.registrationInfo;
                    if (handler != null) {
                        cachedInfo = ((Pair<String, Boolean>) handler.loadInfo());
                    } else {
                        boolean present = false;
                        String value = null;
                        try {
                            AccountAuthProcessor.AccountLoginInfo info = AccountAuthProcessor.getInfo(context);
                            present = info.present;
                            value = info.value;
                        } catch (Throwable e) {
                            // 缺少依赖类时按无值处理，其它异常返回 null
                            if (e instanceof ClassNotFoundException || e instanceof NoClassDefFoundError) {
                                value = null;
                            } else {
                                // Any other failure stores and returns null, so the next call
                                // retries the whole load.
                                e.printStackTrace();
                                cachedInfo = null;
                                return cachedInfo;
                            }
                        }
                        cachedInfo = new Pair<>(value, present);
                    }
                }
            }
        }
        return cachedInfo;
    }
}
