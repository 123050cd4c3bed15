package com.pribelor.business.typeintent.changemodel

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welsato.common.track.CommonEventTracker
import oblelia.PPLServiceProxy
import com.ss.android.common.utility.extension.inflate
import track.EventSink
import com.renvenia.android.h.intelligence.R
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet

import androidx.fragment.app.FragmentManager

class ChangeModelDialog(
    private val logParam: LogParam,
    private val trackHandler: EventSink,
    private val clickAction: (PB_QUESTION.SolveModel) -> Unit
) : DefaultGActionSheet() {

    /** Used only when the system recreates the sheet, e.g. on rotation; see onCreate. */
    constructor() : this(LogParam("", "", ""), object : EventSink {}, {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated sheet has lost its caller's action, so it closes instead of offering picks.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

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
        modelListAdapter.submitList(
            PPLServiceProxy.getModelList()
                .filterNot { it.modelKey == "gauth_ai" }
                .map { ChangeModelItem(it) },
            null
        )
    }

    /**
     * Built during construction, so it already exists when onViewCreated attaches it. On a pick,
     * the event is logged first, then the caller's action runs, then the sheet is dismissed.
     */
    private val modelListAdapter = ChangeModelAdapter {
        CommonEventTracker.logCustomEvent(
            sink = trackHandler,
            eventName = "pick_on",
            extra = mapOf(
                "module_name" to "chat_model_list",
                "message_content" to logParam.msg,
                "question_id" to logParam.questionId,
                "message_id" to logParam.messageId,
                "target_model_type" to it,
            )
        )
        clickAction(it)
        dismiss()
    }

    /**
     * The show event is logged after the base call, with the pick_on fields except the target
     * model.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        CommonEventTracker.logCustomEvent(
            sink = trackHandler,
            eventName = "module_show",
            extra = mapOf(
                "module_name" to "chat_model_list",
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
