/*
 * Declares an abstract base that extends its superclass and implements ActivityStateListener with
 * every lifecycle callback empty.
 */
package app.belvaren;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import monitor.ActivityStateListener;

public abstract class AbstractBlockListener extends com.bytedance.apm.block.a_2 implements ActivityStateListener {
    /**
     * Each callback is final and empty, so subclasses get no activity or fragment notifications
     * through these methods and cannot override them.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public final void onActivityStarted(Activity activity) {}

    @Override
    public final void onActivityResume(Activity activity) {}

    @Override
    public final void onActivityPause(Activity activity) {}

    @Override
    public final void onFront(Activity activity) {}

    @Override
    public final void onBackground(Activity activity) {}

    @Override
    public final void onChange(Activity activity, Fragment fragment) {}
}
