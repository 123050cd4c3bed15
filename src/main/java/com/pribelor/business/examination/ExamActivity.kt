/*
 * Hosts an ExamFragment inside a full-screen web page and keeps the PageInfo used for tracking.
 * Most lifecycle callbacks first notify ActivityLifecycleDispatcher and then call super. onCreate,
 * onResume and onStart also wrap super between a start trace and an end trace. findCachedView
 * memoizes view lookups by id in a map owned by this activity.
 */
package com.pribelor.business.examination

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.PageInfo
import com.ss.android.business.web.page.FullScreenWebActivity
import app.lifecycle.ActivityLifecycleDispatcher

class ExamActivity : FullScreenWebActivity() {
    override fun getCurrentPageInfo(): PageInfo {
        return pageInfo
    }

    override fun setCurrentPageInfo(pageInfo: PageInfo?) {
        // A null argument returns early, so the previous PageInfo is kept rather than cleared.
        this.pageInfo = pageInfo ?: return
    }

    override fun createFragment(): Fragment {
        return ExamFragment()
    }

    private val viewCache5 = mutableMapOf<Int, View>()

    /**
     * Looks in the map first and falls back to findViewById. Only non-null results are stored, so
     * an id with no view is searched again on every call.
     */
    fun findCachedView(id: Int): View? {
        return viewCache5[id]
            ?: findViewById<View>(id)?.also { viewCache5[id] = it }
    }

    /**
     * Starts as the "exercise_page" page and is replaced only through a non-null
     * setCurrentPageInfo.
     */
    var pageInfo = PageInfo.create("exercise_page")

    override fun onCreate(savedInstanceState: Bundle?) {
        // The dispatcher hears about creation before the base class runs its own onCreate.
        ActivityLifecycleDispatcher.dispatchActivityCreated(this, savedInstanceState)
        ActivityAgent.onTrace("com.pribelor.business.examination.ExamActivity", "onCreate", true);
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.pribelor.business.examination.ExamActivity", "onCreate", false);
    }
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Only a start trace is recorded here; no end trace follows super.
        ActivityAgent.onTrace("com.pribelor.business.examination.ExamActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus)
    }
    override fun onDestroy() {
        ActivityLifecycleDispatcher.dispatchActivityDestroyed(this)
        super.onDestroy()
    }
    override fun onResume() {
        ActivityLifecycleDispatcher.dispatchActivityResumed(this)
        ActivityAgent.onTrace("com.pribelor.business.examination.ExamActivity", "onResume", true);
        super.onResume()
        ActivityAgent.onTrace("com.pribelor.business.examination.ExamActivity", "onResume", false);
    }
    override fun onPause() {
        ActivityLifecycleDispatcher.dispatchActivityPaused(this)
        super.onPause()
    }
    override fun onStart() {
        ActivityLifecycleDispatcher.dispatchActivityStarted(this)
        ActivityAgent.onTrace("com.pribelor.business.examination.ExamActivity", "onStart", true);
        super.onStart()
        ActivityAgent.onTrace("com.pribelor.business.examination.ExamActivity", "onStart", false);
    }
    override fun onStop() {
        ActivityLifecycleDispatcher.dispatchActivityStopped(this)
        super.onStop()
        // When EnterTransitionCrashOptimizer has a context, a pre-draw pass is forced on the decor
        // view after the stop. Any Throwable from it is swallowed, so onStop always completes.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                this.window.decorView.getViewTreeObserver().dispatchOnPreDraw();
            } catch (th: Throwable) {
            }
        }
    }
}
