package com.pribelor.business.typeintent.changemodel

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.analytics.event.logger.EventLogger
import com.common.android.business.model.config.ModelSelectConfigStore
import com.common.android.ui.widget.util.inflate
import com.common.track.handler.TrackHandler
import com.renvenia.android.h.intelligence.R
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet

import h.p.a.a0

class ChangeModelDialog(
    private val logParam: LogParam,
    private val trackHandler: TrackHandler,
    private val clickAction: (PB_QUESTION.SolveModel) -> Unit
) : DefaultGActionSheet(useCancelBtn = false) {

    /**
     * These three values go into both the module-show and pick_on events.
     */
    data class LogParam(
        val msg: String,
        val questionId: String,
        val messageId: String,
    )

    override fun createContentViews(context: Context): List<Pair<View, LinearLayout.LayoutParams?>> {
        /**
         * The !! throws if the layout fails to inflate.
         */
        return listOf(
            R.layout.dialog_change_model.inflate(context)!! to null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rvModelList)?.apply {
            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            this.layoutManager = layoutManager
            this.adapter = modelListAdapter
        }
        // Hand the model items to the adapter's list differ
        modelListAdapter.c_3.b(
            ModelSelectConfigStore.getModelList()
                .filterNot { it.modelKey == "gauth_ai" }
                .map { ChangeModelItem(it) },
            null
        )
    }

    /**
     * Built during construction, so it already exists when onViewCreated attaches it. On a pick,
     * the event is logged first, then the caller's action runs, then Q().
     */
    private val modelListAdapter = ChangeModelAdapter {
        EventLogger.logEvent(
            handler = trackHandler,
            eventName = "pick_on",
            moduleName = "chat_model_list",
            props = mapOf(
                "message_content" to logParam.msg,
                "question_id" to logParam.questionId,
                "message_id" to logParam.messageId,
                "target_model_type" to it,
            )
        )
        clickAction(it)
        Q()
    }

    /**
     * The show event is logged after the base call, with the pick_on fields except the target
     * model.
     */
    override fun P(manager: a0, tag: String?) {
        super.P(manager, tag)
        EventLogger.logModuleShow(
            handler = trackHandler,
            moduleName = "chat_model_list",
            props = mapOf(
                "message_content" to logParam.msg,
                "question_id" to logParam.questionId,
                "message_id" to logParam.messageId,
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
