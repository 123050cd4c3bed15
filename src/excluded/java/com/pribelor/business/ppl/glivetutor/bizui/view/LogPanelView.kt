/*
 * Collects LiveTutorLogger.logFlow on the main dispatcher into a LogCollector bound to this layout
 * while the view is attached to a window. Attaching replaces any running collection job, and
 * detaching cancels it.
 */
package com.pribelor.business.ppl.glivetutor.bizui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.pribelor.business.ppl.glivetutor.basecore.controller.LiveTutorLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class LogPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    var job: Job? = null

    private fun setLogFlow(logFlow: Flow<String>) {
        // Cancelling first means a repeated attach does not leave an earlier collector from this
        // view still running.
        job?.cancel(null)
        job = CoroutineScope(Dispatchers.Main).launch {
            logFlow.collect(LogCollector(this@LogPanelView))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setLogFlow(LiveTutorLogger.logFlow)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel(null)
    }
}
