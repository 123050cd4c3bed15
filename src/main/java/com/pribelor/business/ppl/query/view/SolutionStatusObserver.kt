/*
 * Observes web preload state and forwards each change to the answer component as two UI actions,
 * in order: a debug-info entry with the data's text, then a web load state change.
 */
package com.pribelor.business.ppl.query.view

import androidx.lifecycle.Observer
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import com.ss.android.business.web.preloader.PreloadObserveData
import logging.Logger

class SolutionStatusObserver(val component: QueryAnswerComponent) : Observer<Any> {
    override fun onChanged(value: Any) {
        // The cast throws ClassCastException if a value of any other type is posted.
        val data = value as PreloadObserveData
        Logger.d("QueryResultComponent", "solutionStatusObserver.onChange: $data, data.pageReady: ${data.pageReady}, loadState: ${data.loadState}")
        component.uiActionCallback?.invoke(UIAction.AddDebugInfoAction(data.toString()))
        component.uiActionCallback?.invoke(UIAction.AnswerViewUIAction.WebLoadStateChangeAction(data))
    }
}
