/*
 * Ties a collector on TutorEventFlows.events to window attachment: attaching starts a collection
 * on the main dispatcher, and detaching cancels it.
 */
package com.pribelor.business.glivetutor.bizui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.ws.TutorEventFlows
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class LogPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {


    private var logJob: Job? = null

    private fun setLogFlow(logFlow: Flow<String>) {
        // Cancels any earlier collector first, so repeated attaches never leave two jobs
        // collecting the same flow.
        logJob?.cancel()
        logJob = CoroutineScope(Dispatchers.Main).launch {
            logFlow.collect {
                throw NullPointerException()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setLogFlow(TutorEventFlows.events.asSharedFlow())
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The scope is created on the spot and not bound to the view, so this cancel is what ends
        // the collection.
        logJob?.cancel()
    }
}
