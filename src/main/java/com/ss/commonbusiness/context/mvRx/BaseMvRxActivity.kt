/*
 * Ties an optional Epoxy controller to a Mavericks activity. The controller is created once and
 * attached to the epoxyRecyclerView view after the content is set. It is rebuilt on each
 * invalidate, and its state is saved and restored with the activity.
 */
package com.ss.commonbusiness.context.mvRx

import android.os.Bundle
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.MavericksView
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.ss.commonbusiness.context.BaseActivity

abstract class BaseMvRxActivity : BaseActivity(), MavericksView {

    /**
     * Created once, on first access in onCreate; a null result means no list is wired.
     */
    private val epoxyController by lazy {
        createEpoxyController()
    }

    private var recyclerView: EpoxyRecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        epoxyController?.onRestoreInstanceState(savedInstanceState)
    }

    override fun onStop() {
        super.onStop()
        // Only when the optimizer has a context, this forces a pre-draw pass and ignores any error
        // it throws.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
    }

    override fun invalidate() {
        recyclerView?.requestModelBuild()
    }

    override fun onContentChanged() {
        // If the layout lacks this id, or no controller exists, nothing is attached.
        this.recyclerView = findViewById(R.id.epoxyRecyclerView)
        recyclerView?.setControllerAndBuildModels(epoxyController ?: return)
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so no queued build runs on a destroyed activity.
        epoxyController?.cancelPendingModelBuild()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        epoxyController?.onSaveInstanceState(outState)
    }

    open fun createEpoxyController(): MvRxEpoxyController? {
        return null
    }
}
