/*
 * Implements the lifecycle listener callbacks for activity and fragment events. Created and
 * started each read the current clock time, pause and front each read the activity's component
 * class name, and resume, background and fragment change do nothing.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import monitor.ActivityLifecycleListener;

public final class ActivityTracker implements ActivityLifecycleListener {

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        System.currentTimeMillis();
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        System.currentTimeMillis();
    }

    @Override
    public final void onActivityResume(Activity activity) {
    }

    @Override
    public final void onActivityPause(Activity activity) {
        // getComponentName returns the activity's ComponentName, and getClassName gives the
        // activity's class name.
        activity.getComponentName().getClassName();
    }

    @Override
    public final void onFront(Activity activity) {
        activity.getComponentName().getClassName();
    }

    @Override
    public final void onBackground(Activity activity) {
    }

    @Override
    public final void onChange(Activity activity, Fragment fragment) {
    }
}
