/*
 * Hosts a CalculatorFragment inside the full-screen web activity and keeps a page-info value that
 * starts as "calculator_page" and can be replaced. The create, start, resume, pause, stop and
 * destroy callbacks each notify ActivityLifecycleDispatcher before calling the superclass. For
 * create, start and resume, the superclass call is also wrapped in a pair of ActivityAgent.onTrace
 * calls, true before and false after. onStop also forces a pre-draw pass when
 * EnterTransitionCrashOptimizer reports a context.
 */
package com.ss.android.business.calculator

import android.os.Bundle
import app.lifecycle.ActivityLifecycleDispatcher
import app.web.calculator.CalculatorFragment
import androidx.fragment.app.Fragment
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.welsato.common.track.PageInfo
import com.ss.android.business.web.page.FullScreenWebActivity

class CalculatorActivity : FullScreenWebActivity() {
    /**
     * Whatever the setter receives replaces this value, including null.
     */
    private var currentPageInfo: PageInfo? = PageInfo.create(
        "calculator_page"
    )

    /**
     * A new fragment instance is built on each call.
     */
    override fun createFragment(): Fragment {
        return CalculatorFragment()
    }

    override fun getCurrentPageInfo(): PageInfo? {
        return currentPageInfo
    }

    override fun setCurrentPageInfo(pageInfo: PageInfo?) {
        currentPageInfo = pageInfo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleDispatcher.dispatchActivityCreated(this, savedInstanceState)
        // The true and false markers wrap only super.onCreate, so the dispatcher notification
        // above falls outside the traced span.
        ActivityAgent.onTrace("com.ss.android.business.calculator.CalculatorActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.ss.android.business.calculator.CalculatorActivity", "onCreate", false)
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
        ActivityAgent.onTrace("com.ss.android.business.calculator.CalculatorActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.business.calculator.CalculatorActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityLifecycleDispatcher.dispatchActivityStarted(this)
        ActivityAgent.onTrace("com.ss.android.business.calculator.CalculatorActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.business.calculator.CalculatorActivity", "onStart", false)
    }

    override fun onStop() {
        ActivityLifecycleDispatcher.dispatchActivityStopped(this)
        // The superclass stop runs before the pre-draw dispatch below.
        super.onStop()
        // Dispatch pending pre-draw callbacks while the transition crash optimizer is active
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            // Any Throwable from the forced pre-draw is caught and ignored, so onStop still
            // returns normally.
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Only the opening marker is sent here, and the dispatcher is not notified.
        ActivityAgent.onTrace("com.ss.android.business.calculator.CalculatorActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
