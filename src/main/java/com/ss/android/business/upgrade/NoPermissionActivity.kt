/*
 * Shows a screen whose title and body text come from optional intent extras, and logs a stability
 * event when the extra "fromSource" is "multi_question". Most lifecycle overrides first report the
 * event to ActivityLifecycleDispatcher, then call super. onCreate, onStart and onResume also place
 * the super call between a pair of ActivityAgent.onTrace calls, one opening (true) and one closing
 * (false). onStop also runs pending pre-draw listeners when EnterTransitionCrashOptimizer has a
 * context.
 */
package com.ss.android.business.upgrade

import android.os.Bundle
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.LogParams
import com.ss.android.common.utility.extension.refresh
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.track.trackEvent
import app.lifecycle.ActivityLifecycleDispatcher

class NoPermissionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleDispatcher.dispatchActivityCreated(this, savedInstanceState)
        // Opens the onCreate trace, which the matching false call at the end of onCreate closes,
        // so the trace covers super.onCreate and all extras handling.
        ActivityAgent.onTrace("com.ss.android.business.upgrade.NoPermissionActivity", "onCreate", true)
        super.onCreate(savedInstanceState)

        // A missing or empty extra leaves the layout's own text in place, for title and content
        // alike.
        intent.getStringExtra("title")?.let {
            if (it.isNotEmpty()) {
                findViewById<GTextView>(R.id.tvTitle).text = it
            }
        }

        intent.getStringExtra("content")?.let {
            if (it.isNotEmpty()) {
                findViewById<GTextView>(R.id.tvContent).text = it
            }
        }
        // Only "multi_question" triggers anything. Any other non-empty value, and an empty or
        // missing extra, fall through with no effect.
        intent.getStringExtra("fromSource")?.let {
            if (it.isNotEmpty()) {
                when (it) {
                    "multi_question" -> {
                        findViewById<GTextView>(R.id.tvContent).refresh()
                        // The event type "enter_multi_question" goes out under the event name
                        // "dev_feature_stability".
                        val params = LogParams()
                        params.put("type", "enter_multi_question")
                        trackEvent("dev_feature_stability", params, false)
                    }
                    else -> {
                    }
                }
            }
        }
        ActivityAgent.onTrace("com.ss.android.business.upgrade.NoPermissionActivity", "onCreate", false)
    }

    override fun onStop() {
        ActivityLifecycleDispatcher.dispatchActivityStopped(this)
        super.onStop()
        // Pre-draw listeners run only when the optimizer has a context. Otherwise onStop just
        // dispatches the event and calls super.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            // Run pending pre-draw listeners; any failure here is ignored
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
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
        ActivityAgent.onTrace("com.ss.android.business.upgrade.NoPermissionActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.business.upgrade.NoPermissionActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityLifecycleDispatcher.dispatchActivityStarted(this)
        ActivityAgent.onTrace("com.ss.android.business.upgrade.NoPermissionActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.business.upgrade.NoPermissionActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.business.upgrade.NoPermissionActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * This override supplies the layout for this screen, which holds tvTitle and tvContent.
     */
    override fun getLayoutResId(): Int = R.layout.activity_no_permission
}
