/*
 * Fragment version of the Mavericks base. The optional controller is created once and restored in
 * onCreate, then attached to the epoxyRecyclerView view in onViewCreated. It is rebuilt on each
 * invalidate, and its pending builds are cancelled when the view is destroyed.
 */
package com.ss.commonbusiness.context.mvRx

import android.os.Bundle
import android.view.View
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.MavericksView
import com.renvenia.android.h.intelligence.R
import com.ss.commonbusiness.context.BaseFragment

abstract class BaseMvRxFragment : BaseFragment(), MavericksView {
    private val epoxyController by lazy {
        createEpoxyController()
    }

    /**
     * Protected so subclasses can reach the list; it stays null if the layout lacks the id.
     */
    protected var recyclerView: EpoxyRecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        epoxyController?.onRestoreInstanceState(savedInstanceState)
    }

    override fun onDestroyView() {
        // Cancelled first, so no build runs against a view being torn down.
        epoxyController?.cancelPendingModelBuild()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        epoxyController?.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.epoxyRecyclerView)
        recyclerView?.setControllerAndBuildModels(epoxyController ?: return)
    }

    override fun invalidate() {
        recyclerView?.requestModelBuild()
    }

    open fun createEpoxyController(): MvRxEpoxyController? {
        return null
    }
}
