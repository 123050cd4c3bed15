package app.share2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.ss.android.share.base.impl.manager.ShareSdkManager;

/** Starts the share intents and tells which share targets are installed. */
public final class IntentHelper {
    private IntentHelper() {
    }

    /** True when some activity on the device takes the intent. */
    public static boolean canResolve(Context context, Intent intent) {
        return context != null && intent != null
                && !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    public static boolean isInstalled(String packageName) {
        Context context = ShareSdkManager.InstanceHolder.INSTANCE.context;
        if (context == null || packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAppInstalled(String packageName) {
        return isInstalled(packageName);
    }

    /** Starts the activity, from a non-activity context in a new task. */
    public static void startActivity(Context context, Intent intent) {
        tryStartActivity(context, intent);
    }

    /** False when the context or intent is missing or no activity takes it. */
    public static boolean tryStartActivity(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            ShareLogger.logError(e.toString());
            return false;
        }
    }
}
