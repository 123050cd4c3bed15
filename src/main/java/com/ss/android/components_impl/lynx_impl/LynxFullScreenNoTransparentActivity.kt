/*
 * Runs a full-screen Lynx page in an opaque layout with a toolbar and an error container. onCreate
 * sets up the page presenter from the bundle, wires the toolbar's back icon, and gives the error
 * view a retry button that hides the container and reloads the kit view. finishAndExit shows the
 * error container instead of closing, so a failure leaves the user on a retry screen. Views are
 * fetched through findCachedView, which memoizes findViewById by id. Lifecycle callbacks are
 * wrapped in ActivityAgent traces.
 */
package com.ss.android.components_impl.lynx_impl

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.toolbar.CommonToolBar
import lib.common.base.CoroutineUtils
import lib.common.base.ui.page.presenter.PagePresenter
import java.util.HashMap

class LynxFullScreenNoTransparentActivity : BaseLynxFullScreenActivity() {
    /**
     * Created on the first findCachedView call; maps view ids to what findViewById returned.
     */
    private var viewCache: HashMap<Int, View?>? = null
    private val presenter = PagePresenter()

    override fun getLayoutResId() = R.layout.activity_lynx_full_screen_no_transparent

    override fun onPageShown(name: String) {
        presenter.onShow(name)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Traces with true and false bracket the work of the callback; onStart and onResume use
        // the same pairing.
        ActivityAgent.onTrace(
            "com.ss.android.components_impl.lynx_impl.LynxFullScreenNoTransparentActivity",
            "onCreate", true
        )
        super.onCreate(savedInstanceState)
        // The presenter is set up only when the base class provides a bundle, while onPageShown
        // forwards to it either way.
        bundle?.let { presenter.setup(it) }
        (findCachedView(R.id.toolbar) as CommonToolBar?)?.setLeftIconClick { onBackPressed() }
        (findCachedView(R.id.errorContainer) as LinearLayout?)?.let {
            it.findViewById<TextView>(R.id.text).setText(R.string.ui_standard_network_exception)
            // Retry hides the container first; if kitViewDelegate is null, hiding is all that
            // happens.
            CoroutineUtils.setOnClick(it.findViewById<View>(R.id.btn)) {
                (findCachedView(R.id.errorContainer) as LinearLayout?)?.let { layout -> CoroutineUtils.hide(layout) }
                kitViewDelegate?.reload()
            }
        }
        ActivityAgent.onTrace(
            "com.ss.android.components_impl.lynx_impl.LynxFullScreenNoTransparentActivity",
            "onCreate", false
        )
    }

    /**
     * Returns true unconditionally for this opaque variant.
     */
    override fun shouldShowLoading(): Boolean = true

    override fun finishAndExit() {
        (findCachedView(R.id.errorContainer) as LinearLayout?)?.let { CoroutineUtils.show(it) }
    }

    override fun onStop() {
        // super.onStop runs first; afterwards, only when EnterTransitionCrashOptimizer holds a
        // context, a pre-draw pass is dispatched on the decor view and any Throwable from it is
        // swallowed.
        onStopInternal()
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            val sdkInt = Build.VERSION.SDK_INT
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
    }

    fun onStopInternal() {
        super.onStop()
    }

    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A null result is stored as null, which is indistinguishable from a miss, so an id absent
        // from the layout is looked up again on every call.
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun onResume() {
        ActivityAgent.onTrace(
            "com.ss.android.components_impl.lynx_impl.LynxFullScreenNoTransparentActivity",
            "onResume", true
        )
        super.onResume()
        ActivityAgent.onTrace(
            "com.ss.android.components_impl.lynx_impl.LynxFullScreenNoTransparentActivity",
            "onResume", false
        )
    }

    override fun onStart() {
        ActivityAgent.onTrace(
            "com.ss.android.components_impl.lynx_impl.LynxFullScreenNoTransparentActivity", "onStart",
            true
        )
        super.onStart()
        ActivityAgent.onTrace(
            "com.ss.android.components_impl.lynx_impl.LynxFullScreenNoTransparentActivity", "onStart",
            false
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.ss.android.components_impl.lynx_impl.LynxFullScreenNoTransparentActivity",
            "onWindowFocusChanged", true
        )
        super.onWindowFocusChanged(hasFocus)
    }
}
