/*
 * Tracks whether the app is in the foreground by following activity lifecycle events, and tells
 * registered listeners when the app crosses between foreground and background. The inner callbacks
 * keep, in activeActivityHash, the hash of the activity last started or resumed. A change from 0
 * to a hash fires onAppForeground. Stopping the activity whose hash is stored resets it to 0 and
 * fires onAppBackground. foregroundState caches the answer as -1 (unknown), 0 or 1, and
 * checkForeground falls back to the system's running process list only while it is still -1.
 */
package app.lifecycle4;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class ForegroundTracker {
    /**
     * Holder-class singleton: the JVM builds INSTANCE the first time the holder class is touched,
     * and class initialization makes that happen once.
     */
    public static final class InstanceHolder {
        public static final ForegroundTracker INSTANCE = new ForegroundTracker();
    }

    public interface ForegroundListener {
        void onAppBackground();
        void onAppForeground();
    }

    /**
     * Read only by checkForeground to reach the ActivityManager and the package name; while it is
     * null, that method reports 0.
     */
    public Application application;
    // Hash of the activity currently in front; 0 means the app is in the background.
    public int activeActivityHash;
    /**
     * Guarded by synchronizing on the list itself. Each notifier copies it to an array under the
     * lock and calls the listeners after releasing it, so a listener can add or remove entries
     * during its own callback.
     */
    public final List<ForegroundListener> listeners = new ArrayList<>();
    /**
     * Starts at -1 and becomes 1 for foreground or 0 for background after the first lifecycle
     * transition or checkForeground run; volatile so a write on one thread is seen by reads on
     * others.
     */
    public volatile int foregroundState = -1;
    /**
     * Has no effect until it is registered with an Application through
     * registerActivityLifecycleCallbacks.
     */
    public final ForegroundCallbacks lifecycleCallbacks = new ForegroundCallbacks();

    final class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            new WeakReference<>(activity);
            int prevActive = activeActivityHash;
            activeActivityHash = (activity != null) ? activity.hashCode() : prevActive;

            // Only a change away from 0 counts as entering the foreground. Example: A starts (0 to
            // a, fires foreground), B starts (a to b, no event), A stops (a differs from b, no
            // event), B stops (matches, fires background).
            boolean foregroundTransition = prevActive == 0;
            if (foregroundTransition) {
                foregroundState = 1;
                Object[] listeners;
                synchronized (ForegroundTracker.this.listeners) {
                    listeners = ForegroundTracker.this.listeners.size() > 0 ? ForegroundTracker.this.listeners.toArray() : null;
                }
                if (listeners != null) {
                    for (Object listener : listeners) {
                        ((ForegroundListener) listener).onAppForeground();
                    }
                }
            }
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            // Repeats the start logic so that a resume alone also brings the tracker to the
            // foreground; when a start already ran, prev is non-zero and nothing fires twice.
            int prevActive = activeActivityHash;
            activeActivityHash = (activity != null) ? activity.hashCode() : prevActive;

            boolean foregroundTransition = prevActive == 0;
            if (foregroundTransition) {
                foregroundState = 1;
                Object[] listeners;
                synchronized (ForegroundTracker.this.listeners) {
                    listeners = ForegroundTracker.this.listeners.size() > 0 ? ForegroundTracker.this.listeners.toArray() : null;
                }
                if (listeners != null) {
                    for (Object listener : listeners) {
                        ((ForegroundListener) listener).onAppForeground();
                    }
                }
            }
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            // Fills the slot only when it is empty and never notifies listeners; the stored hash
            // lets the following stop of this same activity match and report background.
            if (activeActivityHash == 0 && activity != null) {
                activeActivityHash = activity.hashCode();
            }
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            if (activity != null) {
                int code = activity.hashCode();
                // Background is reported only when the stopping activity is the one stored;
                // stopping any other activity leaves the state unchanged.
                if (code == activeActivityHash) {
                    activeActivityHash = 0;
                    foregroundState = 0;

                    Object[] listeners;
                    synchronized (ForegroundTracker.this.listeners) {
                        listeners = ForegroundTracker.this.listeners.size() > 0 ? ForegroundTracker.this.listeners.toArray() : null;
                    }
                    if (listeners != null) {
                        for (Object listener : listeners) {
                            ((ForegroundListener) listener).onAppBackground();
                        }
                    }
                }
            }
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }

    /**
     * Returns 1 if the app is in the foreground, 0 otherwise. Before any lifecycle
     * event has been seen, the state is derived from the running app processes.
     */
    @SuppressWarnings("deprecation")
    public final int checkForeground() {
        // A cached 0 or 1 skips the system query, so after the first answer this method reflects
        // only lifecycle events.
        int lastForeground = foregroundState;
        if (lastForeground != -1) {
            return lastForeground;
        }

        int newForeground = 0;
        try {
            Application application = this.application;
            if (application != null) {
                ActivityManager activityManager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
                String globalPkg = application.getPackageName();
                List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
                // A null or empty process list caches 0 at once.
                if (processes == null || processes.isEmpty()) {
                    foregroundState = newForeground;
                    return newForeground;
                }

                for (ActivityManager.RunningAppProcessInfo process : processes) {
                    // The app counts as foreground only when a process whose name equals the
                    // package name has IMPORTANCE_FOREGROUND; the first match ends the search.
                    if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && TextUtils.equals(process.processName, globalPkg)) {
                        newForeground = 1;
                        break;
                    }
                }
            }
        } catch (Throwable tr) {
            // Any failure, such as a null ActivityManager, falls through and caches 0 just like a
            // normal miss.
            tr.printStackTrace();
        }

        foregroundState = newForeground;
        return newForeground;
    }
}
