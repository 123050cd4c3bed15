/*
 * Hosts the tutor photo-taking page, supplying its layout and tracking page info through
 * BaseActivity overrides. Lifecycle callbacks are wrapped in ActivityAgent.onTrace calls, with
 * true before the superclass call and false after it. onStop runs the superclass stop first and
 * then, when EnterTransitionCrashOptimizer has a context, dispatches pre-draw callbacks on the
 * decor view.
 */
package com.pribelor.business.solving.asktutor.tab

import android.os.Build
import android.os.Bundle

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.PageInfo
import com.ss.commonbusiness.context.BaseActivity

class TutorTabPhotoActivity : BaseActivity() {

    /**
     * Replaceable through setCurrentPageInfo, which also accepts null.
     */
    private var pageInfo: PageInfo? = PageInfo.create("tutor_photo_take_page")

    override fun getCurrentPageInfo(): PageInfo? {
        return pageInfo
    }

    override fun getLayoutResId(): Int? {
        return R.layout.activity_tutor_tab_photo
    }

    override fun setCurrentPageInfo(pageInfo: PageInfo?) {
        this.pageInfo = pageInfo
    }

    override fun onStop() {
        // The superclass stop runs before the pre-draw dispatch.
        onStopSuper()
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            val sdkInt = Build.VERSION.SDK_INT
            // Any Throwable from the dispatch is swallowed, so onStop never fails at this step.
            try {
                // Run pending pre-draw callbacks while an enter-transition context is set
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (th: Throwable) {
            }
        }
    }

    open fun onStopSuper() {
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The class name and method string identify this trace span; true opens it before super
        // and false closes it after.
        ActivityAgent.onTrace("com.pribelor.business.solving.asktutor.tab.TutorTabPhotoActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.pribelor.business.solving.asktutor.tab.TutorTabPhotoActivity", "onCreate", false)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.pribelor.business.solving.asktutor.tab.TutorTabPhotoActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.pribelor.business.solving.asktutor.tab.TutorTabPhotoActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.pribelor.business.solving.asktutor.tab.TutorTabPhotoActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.pribelor.business.solving.asktutor.tab.TutorTabPhotoActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.pribelor.business.solving.asktutor.tab.TutorTabPhotoActivity",
            "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

}
