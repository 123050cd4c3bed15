/*
 * Hosts the reminder settings fragment and closes itself when the fragment's back callback runs.
 * On a fresh start it adds a new fragment to the container. After recreation it gives the restored
 * fragment the finish callback again, because properties set on a fragment instance do not survive
 * recreation. Each callback from onCreate to onDestroy notifies the lifecycle dispatcher before
 * calling super, and onCreate, onStart and onResume are wrapped in begin and end trace calls.
 */
package com.ss.android.business.reminder

import android.os.Bundle
import app.lifecycle.ActivityLifecycleDispatcher
import androidx.fragment.app.commit
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.edgetoedge.SystemBarStyle
import com.ss.android.common.utility.edgetoedge.setSystemBarStyles
import com.ss.android.common.utility.keyboard.KeyboardVisibilityListener
import com.ss.commonbusiness.context.LoginAwareActivity

class DDLReminderProfileActivity : LoginAwareActivity(), KeyboardVisibilityListener {
    companion object;

    /**
     * Keyboard changes are ignored here; both methods exist only to satisfy the listener
     * interface.
     */
    override fun onKeyboardShown(height: Int) {
    }

    override fun onKeyboardHidden(height: Int) {
    }

    /**
     * The layout must contain the R.id.container view that the fragment is added to and looked up
     * from.
     */
    override fun getLayoutResId(): Int = R.layout.flutter_sign_in_up_container_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dispatching before super.onCreate lets observers see creation before the fragment
        // manager restores any saved fragments.
        ActivityLifecycleDispatcher.dispatchActivityCreated(this, savedInstanceState)
        ActivityAgent.onTrace("com.ss.android.business.reminder.DDLReminderProfileActivity", "onCreate", true)
        super.onCreate(savedInstanceState)

        // A null state means a first launch. Otherwise the fragment is already restored, and
        // adding another would stack a duplicate in the container.
        if (savedInstanceState == null) supportFragmentManager.commit {
            add(R.id.container, DDLReminderFragment()
                .apply {
                    backCallback = {
                        finish()
                    }
                }
            )
        } else {
            (supportFragmentManager.findFragmentById(R.id.container) as? DDLReminderFragment)?.backCallback = {
                finish()
            }
        }

        window.setSystemBarStyles(
            statusBarStyle = SystemBarStyle.auto(0, 0),
            navigationBarStyle = SystemBarStyle.auto(0, 0)
        )
        ActivityAgent.onTrace("com.ss.android.business.reminder.DDLReminderProfileActivity", "onCreate", false)
    }

    override fun onStart() {
        ActivityLifecycleDispatcher.dispatchActivityStarted(this)
        ActivityAgent.onTrace("com.ss.android.business.reminder.DDLReminderProfileActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.business.reminder.DDLReminderProfileActivity", "onStart", false)
    }

    override fun onResume() {
        ActivityLifecycleDispatcher.dispatchActivityResumed(this)
        ActivityAgent.onTrace("com.ss.android.business.reminder.DDLReminderProfileActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.business.reminder.DDLReminderProfileActivity", "onResume", false)
    }

    override fun onPause() {
        ActivityLifecycleDispatcher.dispatchActivityPaused(this)
        super.onPause()
    }

    override fun onStop() {
        ActivityLifecycleDispatcher.dispatchActivityStopped(this)
        super.onStop()
        // When the optimizer holds a context, pending pre-draw listeners are flushed once after
        // the activity stops.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
                // failures while flushing pre-draw listeners are ignored
            }
        }
    }

    override fun onDestroy() {
        ActivityLifecycleDispatcher.dispatchActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.business.reminder.DDLReminderProfileActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
