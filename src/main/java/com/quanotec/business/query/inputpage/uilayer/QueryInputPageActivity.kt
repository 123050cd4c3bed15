/*
 * Hosts one QueryInputPageFragment inside a FragmentContainerView built in code on a transparent
 * window, and hands the launching intent's extras to it as its arguments. The container id is
 * generated once, saved in onSaveInstanceState and read back in onCreate, so a recreated activity
 * builds its container with the same id the restored fragment expects. Each lifecycle override
 * first reports to ActivityLifecycleDispatcher, and onCreate, onStart, onResume and
 * onWindowFocusChanged also emit trace calls. transitionType is backed by the mutable windowMode
 * field.
 */
package com.quanotec.business.query.inputpage.uilayer

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentContainerView
import app.lifecycle.ActivityLifecycleDispatcher
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.ss.commonbusiness.context.BaseActivity

class QueryInputPageActivity : BaseActivity() {
    // 每个实例生成唯一的View Id; kept across recreation, so the restored fragment finds its container
    var viewId = View.generateViewId()
        private set

    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleDispatcher.dispatchActivityCreated(this, savedInstanceState);
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace("com.quanotec.business.query.inputpage.uilayer.QueryInputPageActivity", "onCreate", true);
        // When the saved bundle lacks the key, getInt returns the default, so the freshly
        // generated id is kept; this must run before the container is created so the restored
        // fragment's container id matches.
        viewId = savedInstanceState?.getInt(KEY_VIEW_ID, viewId) ?: viewId
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val fragmentContainerView: FragmentContainerView =
            FragmentContainerView(this)
        fragmentContainerView.id = viewId
        setContentView(fragmentContainerView)
        // A new fragment is built on every call, but it is only added on a fresh start; on
        // recreation this instance is simply dropped.
        val query_input_page_fragment: QueryInputPageFragment = QueryInputPageFragment()
        // If the intent has no extras, the fragment gets null arguments and falls back to its
        // defaults.
        query_input_page_fragment.arguments = intent.extras
        // commitNow adds the fragment synchronously, so it exists before onCreate returns. Nothing
        // is put on the back stack.
        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(viewId, query_input_page_fragment)
                .commitNow()
        }
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace("com.quanotec.business.query.inputpage.uilayer.QueryInputPageActivity", "onCreate", false);
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the id that onCreate reads back after recreation.
        outState.putInt(KEY_VIEW_ID, viewId)
    }

    override fun onPause() {
        ActivityLifecycleDispatcher.dispatchActivityPaused(this);
        super.onPause()
    }

    override fun onDestroy() {
        ActivityLifecycleDispatcher.dispatchActivityDestroyed(this);
        super.onDestroy()
    }

    /**
     * The content view is built in code in onCreate, so no layout resource is supplied.
     */
    override fun getLayoutResId(): Int? = null

    override fun onResume() {
        ActivityLifecycleDispatcher.dispatchActivityResumed(this);
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace("com.quanotec.business.query.inputpage.uilayer.QueryInputPageActivity", "onResume", true);
        super.onResume()
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace("com.quanotec.business.query.inputpage.uilayer.QueryInputPageActivity", "onResume", false);
    }

    override fun onStop() {
        ActivityLifecycleDispatcher.dispatchActivityStopped(this);
        super.onStop()
        // The pre-draw dispatch runs only when the optimizer holds a context, and any Throwable it
        // raises is swallowed so onStop still completes.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            // 主动触发一次 OnPreDraw 分发
            try {
                window?.decorView?.viewTreeObserver?.dispatchOnPreDraw()
            } catch (_: Throwable) {
            }
        }
    }

    override fun onStart() {
        ActivityLifecycleDispatcher.dispatchActivityStarted(this);
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace("com.quanotec.business.query.inputpage.uilayer.QueryInputPageActivity", "onStart", true);
        super.onStart()
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace("com.quanotec.business.query.inputpage.uilayer.QueryInputPageActivity", "onStart", false);
    }

    /**
     * transitionType reads and writes this field, so the two always hold the same value; it starts
     * at 6.
     */
    var windowMode = 6
    override var transitionType: Int
        get() = windowMode
        set(value) {
            windowMode = value
        }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace("com.quanotec.business.query.inputpage.uilayer.QueryInputPageActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus)
    }

    private companion object {
        const val KEY_VIEW_ID = "query_input_view_id"
    }
}
