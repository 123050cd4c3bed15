/*
 * Clears copied share content both from the SDK's stored preferences and from the system
 * clipboard.
 */
package app.share2;

import android.content.SharedPreferences;

import com.ss.android.service.sandbox.BpeaClipboardProxy;

public final class ClipboardHelper {
    public static void clearClipboard() {
        ShareLogger.logInfo("ClipboardCompat", "clipboard clear");
        SharedPreferences sharedPreferences = ShareSdkConfig.getInstance().prefs;
        // Prefs is null when the SDK had no context at config creation; the system clip is cleared
        // either way.
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.remove("user_copy_content");
            edit.commit();
        }
        BpeaClipboardProxy.INSTANCE.clearPrimaryClip();
    }
}
