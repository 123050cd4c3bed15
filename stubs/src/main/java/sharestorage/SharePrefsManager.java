// Stand-in for the share SDK's storage (the share SDK is not served): its preferences file, opened
// with the context the app hands the SDK's manager; null before that.
package sharestorage;

import android.content.Context;
import android.content.SharedPreferences;

import com.ss.android.share.base.impl.manager.ShareSdkManager;

public final class SharePrefsManager {
    public final Storage storage = new Storage();

    public static final class Storage {
        public SharedPreferences getPreferences() {
            Context context = ShareSdkManager.InstanceHolder.INSTANCE.context;
            return context == null ? null : context.getSharedPreferences("share_sdk", Context.MODE_PRIVATE);
        }
    }

    public static final class InstanceHolder {
        public static final SharePrefsManager INSTANCE = new SharePrefsManager();
    }
}
