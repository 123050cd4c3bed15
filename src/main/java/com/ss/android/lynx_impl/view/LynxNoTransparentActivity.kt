/*
 * Lynx activity that keeps an in-page error screen. finishPage swaps the root container for the
 * error container instead of closing, and the error button swaps them back and retries the load. A
 * retry logs a reload event, restarts the page-ready timeout, resets the load bookkeeping and asks
 * the Lynx view to load again. Most lifecycle overrides notify the dispatcher before calling
 * super, and several wrap super in begin and end traces.
 */
package com.ss.android.lynx_impl.view

import app.lifecycle.ActivityLifecycleDispatcher
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ui.click.setOnClickBlock
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.LogParams
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.show
import com.ss.commonbusiness.context.track.TrackEvents

class LynxNoTransparentActivity : BaseLynxActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleDispatcher.dispatchActivityCreated(this, savedInstanceState)
        ActivityAgent.onTrace("com.ss.android.lynx_impl.view.LynxNoTransparentActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        // Every lookup is null-safe, so a layout without these ids simply skips the error wiring.
        findViewById<FrameLayout>(R.id.errorContainer)?.also { errorContainer->
            errorContainer.findViewById<TextView>(R.id.tvError)?.apply {
                text = getString(R.string.gauth_tutor_connection_unstable)
            }
            errorContainer.findViewById<View>(R.id.btnError)?.setOnClickBlock {
                findViewById<FrameLayout>(R.id.rootContainer)?.apply { show() }
                errorContainer?.apply { hide() }

                // Scene falls back to "" when no bundle name is set.
                TrackEvents.track("dev_feature_stability", LogParams().apply {
                    put("type", "dev_lynx_reload")
                    put("scene", getBundleName() ?: "")
                }, false)
                // Only when a timeout scene exists, the old timeout job is cancelled and the flag
                // cleared before a new timeout is scheduled.
                if (pageReadyTimeOutScene != null) {
                    pageReadyTimeOutJob?.cancel()
                    pageReadyTimedOut = false
                    setPageReadyTimeOut()
                }
                pageLoadState.also { loadState ->
                    if (loadState.reported) {
                        loadState.loadCount++
                    }
                    loadState.loadStartTime = System.currentTimeMillis()
                    loadState.reported = false
                }
                getLynxView()?.load()
            }
        }
        ActivityAgent.onTrace("com.ss.android.lynx_impl.view.LynxNoTransparentActivity", "onCreate", false)
    }

    override fun onStop() {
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

    /**
     * Does not close the activity; it shows the error container and hides the page.
     */
    override fun finishPage() {
        findViewById<FrameLayout>(R.id.errorContainer)?.apply { show() }
        findViewById<FrameLayout>(R.id.rootContainer)?.apply { hide() }
    }

    override fun isShowLoadingAuto() = true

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
        ActivityAgent.onTrace("com.ss.android.lynx_impl.view.LynxNoTransparentActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.lynx_impl.view.LynxNoTransparentActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityLifecycleDispatcher.dispatchActivityStarted(this)
        ActivityAgent.onTrace("com.ss.android.lynx_impl.view.LynxNoTransparentActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.lynx_impl.view.LynxNoTransparentActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.lynx_impl.view.LynxNoTransparentActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
