/*
 * Shows the AddInfoShortcutPanel fragment in a FragmentContainerView that fills the window, and
 * hands the launching intent's extras to it as arguments. The container id is restored from saved
 * state before super.onCreate, so fragments the framework restores find a view with the same id.
 * Enter and finish animations are turned off, and both system bars are transparent. Each lifecycle
 * callback reports to ActivityLifecycleDispatcher before calling super. Several callbacks are also
 * wrapped in ActivityAgent.onTrace start and end calls.
 */
package com.pribelor.business.fullpage.shortcut.addinfo

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import app.lifecycle.ActivityLifecycleDispatcher
import com.pribelor.business.fullpage.shortcut.addinfo.uilayer.AddInfoShortcutPanel
import com.ss.android.common.utility.edgetoedge.SystemBarStyle
import com.ss.android.common.utility.edgetoedge.setSystemBarStylesWithDefaults
import com.ss.commonbusiness.context.BaseActivity

class AddInfoShortcutPanelActivity : BaseActivity() {

    /**
     * Generated once per activity instance and kept across recreation, so the restored panel finds
     * its container. It is assigned to the container before the fragment is added under it.
     */
    private var containerId = View.generateViewId()

    /**
     * Returns no layout resource because the content view is built in code in onCreate.
     */
    override fun getLayoutResId(): Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleDispatcher.dispatchActivityCreated(this, savedInstanceState)
        ActivityAgent.onTrace(
            "com.pribelor.business.fullpage.shortcut.addinfo.AddInfoShortcutPanelActivity",
            "onCreate",
            true
        )
        // Keeps the freshly generated id when there is no saved bundle or the bundle lacks the
        // key.
        containerId = savedInstanceState?.getInt(KEY_CONTAINER_ID, containerId) ?: containerId
        // Fragment restoration happens inside super.onCreate, so the id must be settled before
        // this call.
        super.onCreate(savedInstanceState)
        window?.setSystemBarStylesWithDefaults(
            statusBarStyle = SystemBarStyle.auto(
                Color.TRANSPARENT,
                Color.TRANSPARENT
            ),
            navigationBarStyle = SystemBarStyle.auto(
                Color.TRANSPARENT,
                Color.TRANSPARENT
            )
        )
        val frameLayout = FragmentContainerView(this)
        frameLayout.id = containerId
        setContentView(frameLayout)
        val fragment = AddInfoShortcutPanel()
        // On recreation this instance is built but never added, because the restored panel is
        // used.
        fragment.arguments = intent.extras

        // On recreation the fragment manager restores the panel itself.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(containerId, fragment)
            }
        }

        // Zero resources turn off the opening transition.
        overridePendingTransition(0, 0)
        ActivityAgent.onTrace(
            "com.pribelor.business.fullpage.shortcut.addinfo.AddInfoShortcutPanelActivity",
            "onCreate",
            false
        )
    }

    override fun onStop() {
        ActivityLifecycleDispatcher.dispatchActivityStopped(this)
        super.onStop()
        // Dispatches a pre-draw pass on stop only when EnterTransitionCrashOptimizer has a
        // context. Any throwable from it is swallowed.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the id that onCreate reads back, so a recreated activity reuses the same container
        // id.
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    override fun finish() {
        super.finish()
        // Called after super.finish, so the closing transition is turned off as well.
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        ActivityLifecycleDispatcher.dispatchActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleDispatcher.dispatchActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleDispatcher.dispatchActivityResumed(this)
        ActivityAgent.onTrace(
            "com.pribelor.business.fullpage.shortcut.addinfo.AddInfoShortcutPanelActivity",
            "onResume",
            true
        )
        super.onResume()
        ActivityAgent.onTrace(
            "com.pribelor.business.fullpage.shortcut.addinfo.AddInfoShortcutPanelActivity",
            "onResume",
            false
        )
    }

    override fun onStart() {
        ActivityLifecycleDispatcher.dispatchActivityStarted(this)
        ActivityAgent.onTrace(
            "com.pribelor.business.fullpage.shortcut.addinfo.AddInfoShortcutPanelActivity",
            "onStart",
            true
        )
        super.onStart()
        ActivityAgent.onTrace(
            "com.pribelor.business.fullpage.shortcut.addinfo.AddInfoShortcutPanelActivity",
            "onStart",
            false
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Only the start trace is sent here. No end trace follows super.
        ActivityAgent.onTrace(
            "com.pribelor.business.fullpage.shortcut.addinfo.AddInfoShortcutPanelActivity",
            "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Left empty, so no base-class navigation bar styling runs. Both bars are styled in onCreate
     * instead.
     */
    override fun applyNavigationBarStyle() {

    }

    private companion object {
        /**
         * Bundle key under which the container id survives recreation.
         */
        const val KEY_CONTAINER_ID = "panel_container_id"
    }
}
