/*
 * Turns the current UI state into the bind_state JSON string for the web page, or null when there
 * is nothing to bind. The normal answer status picks the state value, and the selected tab picks
 * page_mode. The rest adds the matching solution, pass-through SSE events, question info, a fixed
 * webview visibility and feedback options, built through CyroTorJsonUtils.
 */
package com.pribelor.business.concurrent_solving.web

import app.cyrotor.action.CyroTorUiState
import app.cyrotor.action.getQuestionId
import com.pribelor.business.concurrent_solving.contract.CyroTorNormalStatus
import com.pribelor.business.concurrent_solving.contract.CyroTorTab
import com.pribelor.business.concurrent_solving.model.CyroTorSolutionUtils
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.extension.toJson
import com.ss.android.service.idladdtionaldef.PbModelKey
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackOptionsHelper
import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds the `bind_state` JSON pushed to the web page. Returns null when
 * the normal answer is not requested, empty or failed, unless the Gauth Pro
 * tab already has a question id, in which case the state is `init`.
 */
internal val CyroTorBindStateSerializer: (CyroTorUiState) -> String? =
    serializer@{ state ->
        val feedbackOptions = FeedbackOptionsHelper.options.toJson()
        var state_status: String? = null

        // The when covers every status. The three statuses with no output leave state_status null,
        // which triggers the fallback below. Feedback options are already serialized at this
        // point, even when null is returned.
        when (state.normalStatus) {
            CyroTorNormalStatus.REQUESTING -> state_status = "loading"
            CyroTorNormalStatus.OUTPUTING -> state_status = "outputing"
            CyroTorNormalStatus.FINISHED -> state_status = "finish"
            CyroTorNormalStatus.NOT_REQUESTED,
            CyroTorNormalStatus.EMPTY,
            CyroTorNormalStatus.ERROR -> state_status = null
        }

        if (state_status == null) {
            if (state.selectedTab == CyroTorTab.GAUTH_PRO
                && state.getQuestionId() != null
            ) {
                state_status = "init"
            } else {
                return@serializer null
            }
        }

        val state_mode = when (state.selectedTab) {
            CyroTorTab.GAUTH -> CyroTorChatInputPageMode.GAUTH_AI
            CyroTorTab.GAUTH_PRO -> CyroTorChatInputPageMode.GAUTH_PRO
        }.value

        // The solution key is added only when a solution matching normalAnswer.solutionId is found
        // in the question. Its value is the Gson JSON of that object.
        val solutionData = CyroTorSolutionUtils.findModelSolution(state.question, state.normalAnswer.solutionId)
        val root = JSONObject().apply {
            put("type", "bind_state")
            put("page_mode", state_mode)
            put("state", state_status)
            solutionData?.let { put("solution", JSONObject(GsonUtils.toJsonString(it))) }
            // local_solution_id is left out when it is null or blank.
            state.normalAnswer.localSolutionId
                ?.takeIf { it.isNotBlank() }
                ?.let { put("local_solution_id", it) }
            // This array is always present and is empty when there are no pass-through events.
            // Each event keeps only its key and string.
            put(
                "passthrough_sse_data",
                JSONArray().apply {
                    state.passthroughSseData.forEach { event ->
                        put(
                            JSONObject().apply {
                                put("event_key", event.eventKey)
                                put("event_str", event.eventStr)
                            }
                        )
                    }
                }
            )
        }

        // Missing question or stem data gives 0 for subject and structure type. A blank
        // questionFromSource is sent as "create".
        val subject = state.question?.stemDesc?.subjectType ?: 0
        val questionStructureType = state.question?.stemDesc?.questionStructureType ?: 0
        val from = state.questionFromSource
            .takeIf { it.isNotBlank() }
            ?: "create"
        val pbModelKey = PbModelKey.GauthAiKey.KEY
        // This is the same lookup used for the init fallback. It can be null for other statuses
        // and is passed to buildQuestionInfoJson as it is.
        val questionIdVal = state.getQuestionId()

        val paramsJson = CyroTorJsonUtils.buildQuestionInfoJson(
            subject,
            questionStructureType,
            from,
            pbModelKey,
            questionIdVal
        )

        root.put("question_state", paramsJson)
        // Visibility is always the string "1", whatever the state.
        root.put(
            "webview_state",
            JSONObject().apply { put("visibility", "1") }
        )

        val feedbackJsondata = CyroTorJsonUtils.buildDataJson(feedbackOptions)
        root.put("feedback_state", feedbackJsondata)

        // The result is the single-line text that JSONObject.toString produces.
        root.toString()
    }
