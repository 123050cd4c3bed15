/*
 * Sends a typed or recognized query to the live tutor stream, shows it in the ASR text area and
 * reports a send_message event. It does nothing while the AI state is CONNECTING.
 */
package com.pribelor.business.ppl.livetutor

import android.widget.ScrollView
import androidx.lifecycle.lifecycleScope
import app.kit.android.ext.setValueSafely
import app.track.event.log.EventReporter
import app.tutor.business.live.session.voice.AsrEndRunnable
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.service.live_tutor.state.AiState

class AsrQueryAction(
    private val fragment: LiveTutorFragment
) :
    (String?, String?, String?) -> Unit {
    override fun invoke(query: String?, p2: String?, p3: String?) {
        // This is an identity comparison against CONNECTING. While the AI is connecting, the query
        // is neither sent nor reported.
        if (fragment.viewModel.aiState.value === AiState.CONNECTING) {
            return
        }

        query?.let {
            fragment.hideRecorderTips()
            fragment.viewModel.streamPublisher?.sendTextQuery(query)
            val queryModel = fragment.viewModel
            // The !! throws if the fragment has no view or the group is absent, so this must run
            // while the view exists. asrText may still be null.
            val asrGroup = fragment.view?.findViewById<ScrollView>(R.id.asrTextGroup)!!
            val asrText = fragment.view?.findViewById<GTextView>(R.id.asrText)
            queryModel.isAsrShowing.setValueSafely(true)
            queryModel.asrHandler.showUserQuery(
                fragment.lifecycleScope,
                asrGroup,
                asrText,
                query,
                AsrEndRunnable(queryModel)
            )
        }

        // The event is reported even when query is null, with an empty message_content. Missing
        // page ids become "0"; for example, a null pageData yields question_id "0" and solution_id
        // "0".
        val roomId = fragment.viewModel.getRoomId()
        val pageData = fragment.pageData
        val messageContent = query ?: ""
        val params = hashMapOf(
            "question_id" to (pageData?.questionId?.toString() ?: "0"),
            "solution_id" to (pageData?.solutionId?.toString() ?: "0"),
            "room_id" to roomId
        )
        params["message_content"] = messageContent
        EventReporter.report(
            fragment.eventTracker.ownerFragment,
            event = "send_message",
            source = "keyboard",
            params = params
        )

    }

}
