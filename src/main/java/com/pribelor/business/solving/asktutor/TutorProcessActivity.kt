package com.pribelor.business.solving.asktutor

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.core.base.tutor.process.ProcessEvent
import com.pribelor.business.solving.asktutor.widgets.ProcessStep
import com.pribelor.business.solving.asktutor.widgets.TutorProcessItemContainerView
import com.renvenia.android.h.intelligence.R
import com.ss.commonbusiness.context.BaseActivity
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.service.proto.Pb_I_Service
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.isSuccess

/**
 * The tutor's process page (route tutor_solving_room): the question's steps as a timeline, newest
 * first. It shows the events it was opened with (extra tutor_process_init_data), then the event
 * history of the solution (extra solution_id) once the server answers with one.
 */
class TutorProcessActivity : BaseActivity() {

    override fun getLayoutResId(): Int = R.layout.activity_tutor_process

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val initEvents = intent.getParcelableArrayListExtra<ProcessEvent>("tutor_process_init_data")
        showEvents(initEvents.orEmpty().map { it.history })
        val request = PB_QUESTION.GetSolutionReq().apply { solutionID = intent.getLongExtra("solution_id", 0) }
        lifecycleScope.launch {
            val response = withContext(Dispatchers.IO) { runCatching { Pb_I_Service.getSolutionSync(request) }.getOrNull() }
            // The server keeps the history oldest first; an empty one keeps the events shown.
            val history = response?.takeIf { it.baseResp.isSuccess() }?.solution?.eventHistoryList
            if (!history.isNullOrEmpty()) showEvents(history.reversed())
        }
    }

    private fun showEvents(events: List<PB_QUESTION.EventHistory>) {
        val list = findViewById<LinearLayout>(R.id.processList)
        list.removeAllViews()
        events.forEachIndexed { index, event ->
            list.addView(object : TutorProcessItemContainerView(this) {
                override fun getContentView(): View? = null
            }.apply {
                setTitle(event.eventTitle ?: "")
                setStepStatus(stepOf(index, events.size))
            })
        }
    }

    /** The first row is the newest step; a single row is the only step. */
    private fun stepOf(index: Int, size: Int): ProcessStep = when {
        size == 1 -> ProcessStep.STEP_ONLY
        index == 0 -> ProcessStep.STEP_LAST
        index == size - 1 -> ProcessStep.STEP_FIRST
        else -> ProcessStep.STEP_MIDDLE
    }
}
