/*
 * Relays each preload state change of the answer web view to the UI layer as two actions: first a
 * debug-info entry with the data's text, then a load-state change carrying the same data object.
 */
package com.pribelor.business.fullpage.query.view

import androidx.lifecycle.Observer
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.ss.android.business.web.preloader.PreloadObserveData
import logging.Logger

class SolutionStatusObserver(val component: QueryAnswerComponent) : Observer<PreloadObserveData> {
    override fun onChanged(data: PreloadObserveData) {
        Logger.d(
            "QueryResultComponent",
            "solutionStatusObserver.onChange: $data, data.pageReady: ${data.pageReady}, loadState: ${data.loadState}"
        )
        component.uiActionListener?.invoke(
            UIAction.AddDebugInfoAction(data.toString())
        )
        component.uiActionListener?.invoke(
            UIAction.AnswerViewUIAction.WebLoadStateChangeAction(
                data
            )
        )
    }
}
