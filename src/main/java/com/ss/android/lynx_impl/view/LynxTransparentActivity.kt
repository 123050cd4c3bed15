/*
 * Lynx activity whose overrides are all final, so subclasses cannot change them. Every lifecycle
 * callback except onWindowFocusChanged notifies the dispatcher. Pausing also turns off the
 * transition animation, and destroying removes the activity from the track context stack. It also
 * resolves the page it was opened from, preferring a stored value over the activity currently on
 * the stack.
 */
package com.ss.android.lynx_impl.view

import app.lifecycle.ActivityLifecycleDispatcher
import android.os.Bundle
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.welsato.common.track.PageInfo
import com.welsato.common.track.TrackContextStack
import com.ss.commonbusiness.context.BaseActivity

open class LynxTransparentActivity : BaseLynxActivity() {
    final override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleDispatcher.dispatchActivityCreated(this, savedInstanceState)
        ActivityAgent.onTrace("com.ss.android.lynx_impl.view.LynxTransparentActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.ss.android.lynx_impl.view.LynxTransparentActivity", "onCreate", false)
    }

    final override fun onStop() {
        ActivityLifecycleDispatcher.dispatchActivityStopped(this)
        super.onStop()
        // enterAnimation crash optimize
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (ignore: Throwable) {
            }
        }
    }
    final override fun onDestroy() {
        ActivityLifecycleDispatcher.dispatchActivityDestroyed(this)
        super.onDestroy()
        TrackContextStack.remove(this)
    }

    final override fun onPause() {
        ActivityLifecycleDispatcher.dispatchActivityPaused(this)
        // Zero enter and exit animation ids, so the transition plays no animation.
        overridePendingTransition(0, 0)
        super.onPause()
    }

    final override fun onResume() {
        ActivityLifecycleDispatcher.dispatchActivityResumed(this)
        ActivityAgent.onTrace("com.ss.android.lynx_impl.view.LynxTransparentActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.lynx_impl.view.LynxTransparentActivity", "onResume", false)
    }

    final override fun onStart() {
        ActivityLifecycleDispatcher.dispatchActivityStarted(this)
        ActivityAgent.onTrace("com.ss.android.lynx_impl.view.LynxTransparentActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.lynx_impl.view.LynxTransparentActivity", "onStart", false)
    }

    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.lynx_impl.view.LynxTransparentActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Captured once from currentPageInfo while the activity object is constructed; setFromPageInfo
     * replaces it.
     */
    var fromPageInfo2: PageInfo? = currentPageInfo
    final override fun getFromPageInfo(): PageInfo? {
        // A stored value wins. Otherwise the current stack entry is used only if it is a
        // BaseActivity other than this one, and its fromPageInfo is returned; in every other case
        // the result is null.
        fromPageInfo2?.let {
            return it
        }
        val current = TrackContextStack.getCurrent()
        return (current as? BaseActivity)
            ?.takeIf { it != this }
            ?.fromPageInfo
    }

    /**
     * Storing null makes the getter fall back to the stack.
     */
    final override fun setFromPageInfo(from: PageInfo?) {
        fromPageInfo2 = from
    }
}
