/*
 * Hosts a full-screen Lynx page with a transparent background and keeps its own source-page info
 * for tracking. That info starts as currentPageInfo at construction, can be replaced through
 * setFromPageInfo, and when it is null the getter borrows it from the BaseActivity on top of
 * TrackContextStack. onDestroy removes the activity from that stack, and onPause turns off the
 * transition animation. onStop and findCachedView behave as in the opaque variant.
 */
package com.ss.android.components_impl.lynx_impl

import android.os.Build
import android.os.Bundle
import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.welsato.common.track.PageInfo
import com.welsato.common.track.TrackContextStack
import com.ss.commonbusiness.context.BaseActivity
import java.util.HashMap

/**
 * 全屏透明背景的 Lynx 容器 Activity
 */
open class LynxFullScreenTransparentActivity : BaseLynxFullScreenActivity() {
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Initialized from currentPageInfo while the instance is constructed, before onCreate runs.
     */
    private var fromPageInfo2: PageInfo? = currentPageInfo

    override fun setFromPageInfo(value: PageInfo?) {
            fromPageInfo2 = value
        }
    override fun getFromPageInfo(): PageInfo? {
            if (fromPageInfo2 != null) {
                return fromPageInfo2
            }
            // Falls back to the current tracked activity; if that is this activity or not a
            // BaseActivity, the result is null, which also keeps the getter from calling itself.
            val activity = TrackContextStack.getCurrent() as? BaseActivity
            return activity?.takeIf { it != this }?.fromPageInfo
        }

    override fun onDestroy() {
        super.onDestroy()
        // Removal happens after super.onDestroy, so the base teardown still runs with this
        // activity on the stack.
        TrackContextStack.remove(this)
    }

    override fun onPause() {
        // Passing 0 for both animations suppresses the window transition, and it is set before
        // super.onPause.
        overridePendingTransition(0, 0)
        super.onPause()
    }

    override fun onStop() {
        // super.onStop runs first; the pre-draw dispatch happens only when
        // EnterTransitionCrashOptimizer holds a context, and any Throwable from it is swallowed.
        onStopInternal()
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            val sdkInt = Build.VERSION.SDK_INT
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Always false; this is a plain method, not an override.
     */
    fun isSlideable(): Boolean = false

    fun onStopInternal() {
        super.onStop()
    }

    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A null lookup is cached as null, so an id missing from the layout is searched again on
        // every call.
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The true and false traces bracket super.onCreate, matching the onStart and onResume
        // wrappers.
        ActivityAgent.onTrace(
            "com.ss.android.components_impl.lynx_impl.LynxFullScreenTransparentActivity", "onCreate",
            true
        )
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace(
            "com.ss.android.components_impl.lynx_impl.LynxFullScreenTransparentActivity", "onCreate",
            false
        )
    }

    override fun onResume() {
        ActivityAgent.onTrace(
            "com.ss.android.components_impl.lynx_impl.LynxFullScreenTransparentActivity", "onResume",
            true
        )
        super.onResume()
        ActivityAgent.onTrace(
            "com.ss.android.components_impl.lynx_impl.LynxFullScreenTransparentActivity", "onResume",
            false
        )
    }

    override fun onStart() {
        ActivityAgent.onTrace(
            "com.ss.android.components_impl.lynx_impl.LynxFullScreenTransparentActivity", "onStart",
            true
        )
        super.onStart()
        ActivityAgent.onTrace(
            "com.ss.android.components_impl.lynx_impl.LynxFullScreenTransparentActivity", "onStart",
            false
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.ss.android.components_impl.lynx_impl.LynxFullScreenTransparentActivity",
            "onWindowFocusChanged", true
        )
        super.onWindowFocusChanged(hasFocus)
    }
}
