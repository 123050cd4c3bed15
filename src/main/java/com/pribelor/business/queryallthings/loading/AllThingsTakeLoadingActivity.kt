/*
 * Hosts the loading screen: it adds a TakeAllThingsLoadingFragment under the tag
 * "takeAllThingsLoadingContainer" and chooses the exit animation from that fragment's
 * isJumpingToCrop when finishing. Tracking reads pageInfo and merges extraParams with the subject
 * name from the intent. Each lifecycle callback reports to ActivityLifecycleTracer and wraps super
 * calls in ActivityAgent start/end traces.
 */
package com.pribelor.business.queryallthings.loading

import android.os.Bundle
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.PageInfo
import com.ss.android.common.utility.edgetoedge.SystemBarStyle
import com.ss.android.common.utility.edgetoedge.applyStyle
import com.ss.android.common.utility.extension.orDefault
import com.ss.commonbusiness.context.BaseActivity
import lifecycletrace.ActivityLifecycleTracer

class AllThingsTakeLoadingActivity: BaseActivity() {
    /**
     * Can be replaced through setCurrentPageInfo, including with null.
     */
    private var pageInfo: PageInfo? = PageInfo.create("allthings_loading_page")
    override fun getCurrentPageInfo(): PageInfo? = pageInfo

    override fun setCurrentPageInfo(pageInfo: PageInfo?) {
        this.pageInfo = pageInfo
    }
    /**
     * Entries added here are merged into every tracking call.
     */
    val extraParams = mutableMapOf<String, Any>()
    /**
     * Created with each activity instance; after recreation the fragment manager restores the
     * tagged fragment and this instance is never added.
     */
    val loadingFragment = TakeAllThingsLoadingFragment()
    override fun getExtraTrackParams(): Map<String, Any?> {
            // Works on a copy so the returned map cannot change extraParams; pitch_subject comes
            // from the key_pitch_subject intent extra.
            var params = HashMap<String, Any?>(extraParams)
            var subjectName = intent.extras?.get("key_pitch_subject").orDefault("")
            params["pitch_subject"] = subjectName ?: ""
            return params
        }

    override fun finish() {
        super.finish()
        // Prefers the fragment the manager holds, which after recreation is the restored one
        // rather than the field.
        val fragment = supportFragmentManager.findFragmentByTag("takeAllThingsLoadingContainer") as? TakeAllThingsLoadingFragment ?: loadingFragment
        // Called after super.finish() so the override applies to this close; a jump to crop uses
        // the no-slide and keep animations, any other close slides back to the right.
        if (fragment != null && fragment.isJumpingToCrop) {
            overridePendingTransition(
                R.anim.ui_standard_slide_none,
                R.anim.enter_anim_keep
            )
        } else {
            overridePendingTransition(
                R.anim.ui_standard_slide_in_left,
                R.anim.ui_standard_slide_out_right
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracer.onCreate(this, savedInstanceState)
        ActivityAgent.onTrace("com.pribelor.business.queryallthings.loading.AllThingsTakeLoadingActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        // Dark system bars on both status and navigation bars.
        window.applyStyle(SystemBarStyle.dark(0), SystemBarStyle.dark(0))
        // Adds the fragment only when no fragment with that tag exists, avoiding a second copy
        // after restore.
        loadingFragment.takeIf { supportFragmentManager.findFragmentByTag("takeAllThingsLoadingContainer") == null }?.let { fragment ->
            val transaction = supportFragmentManager.beginTransaction()
            // 添加操作
            transaction.add(R.id.takeAllThingsLoadingContainer, fragment, "takeAllThingsLoadingContainer")
            transaction.commit()
        }
        ActivityAgent.onTrace("com.pribelor.business.queryallthings.loading.AllThingsTakeLoadingActivity", "onCreate", false)
    }

    override fun onStop() {
        ActivityLifecycleTracer.onStop(this)
        super.onStop()
        // Runs only when EnterTransitionCrashOptimizer holds a context; it forces the pending
        // pre-draw callbacks and swallows anything they throw.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
                // 忽略派发异常
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_take_all_things_loading

    override fun onDestroy() {
        ActivityLifecycleTracer.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleTracer.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleTracer.onResume(this)
        ActivityAgent.onTrace("com.pribelor.business.queryallthings.loading.AllThingsTakeLoadingActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.pribelor.business.queryallthings.loading.AllThingsTakeLoadingActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityLifecycleTracer.onStart(this)
        ActivityAgent.onTrace("com.pribelor.business.queryallthings.loading.AllThingsTakeLoadingActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.pribelor.business.queryallthings.loading.AllThingsTakeLoadingActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.pribelor.business.queryallthings.loading.AllThingsTakeLoadingActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
