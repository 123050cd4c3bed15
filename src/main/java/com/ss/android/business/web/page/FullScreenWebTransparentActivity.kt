/*
 * Shows the same full-screen web page in a transparent window. It differs from its parent in the
 * fragment it creates, the value of getUrl, a settable transitionType and extra pre-draw handling
 * on stop. Each lifecycle override calls ActivityLifecycleDispatcher itself and then calls super,
 * where FullScreenWebActivity calls the dispatcher again. The dispatcher therefore receives
 * created, started, resumed, paused, stopped and destroyed events once here and once more in the
 * parent.
 */
package com.ss.android.business.web.page

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import app.lifecycle.ActivityLifecycleDispatcher

open class FullScreenWebTransparentActivity : FullScreenWebActivity() {

    /**
     * Backing field for transitionType, holding -1 until something sets it.
     */
    private var orientation = -1

    override fun getUrl(): String {
            return "dialog"
        }

    override var transitionType: Int
        get() {
            return orientation
        }
        set(type) {
            this.orientation = type
        }

    override fun createFragment(): Fragment {
        // true here, versus false in the parent.
        return BrowserFragment(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleDispatcher.dispatchActivityCreated(this, savedInstanceState)
        ActivityAgent.onTrace("com.ss.android.business.web.page.FullScreenWebTransparentActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.ss.android.business.web.page.FullScreenWebTransparentActivity", "onCreate", false)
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
        ActivityAgent.onTrace("com.ss.android.business.web.page.FullScreenWebTransparentActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.business.web.page.FullScreenWebTransparentActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityLifecycleDispatcher.dispatchActivityStarted(this)
        ActivityAgent.onTrace("com.ss.android.business.web.page.FullScreenWebTransparentActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.business.web.page.FullScreenWebTransparentActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.business.web.page.FullScreenWebTransparentActivity",
            "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onStop() {
        ActivityLifecycleDispatcher.dispatchActivityStopped(this)
        super.onStop()
        // Runs after all of the parent's stop work, and only when EnterTransitionCrashOptimizer
        // returns a context. A pre-draw pass is then dispatched by hand on the window's decor
        // view. Any throwable from it is swallowed, so onStop still returns normally.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                val decorView: View = window.decorView
                val obs: ViewTreeObserver = decorView.viewTreeObserver
                obs.dispatchOnPreDraw()
            } catch (throwable: Throwable) {
                // Failures while dispatching pre-draw are ignored
            }
        }
    }
}
