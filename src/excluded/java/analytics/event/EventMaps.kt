/*
 * Builds the flat key-value maps that describe client events, with one factory per event kind.
 * Each map starts with a "type" string naming the event. Most factories then call putQuestionId,
 * so the question id is attached only when it is present and not blank. Values are mostly
 * primitives or strings. Nested objects such as a solution, the live-tutor status or the entrance
 * type are first turned into JSON text with GsonUtils, which keeps every value flat. The factories
 * share no state and can be called in any order.
 */
package analytics.event

import app.event3.SolutionSelection
import com.pribelor.business.fullpage.query.uilayer.contract.CreateScene
import com.pribelor.business.fullpage.requester.QuestionTypeData
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR
import com.welsato.h.solve_event.proto.SOLVE_EVENT
import com.ss.android.common.utility.GsonUtils

object EventMaps {
    const val DEFAULT_STATUS = 0

    fun changeModelEvent(
        status: Int,
        errorCode: Int,
        modelType: String,
        scene: String,
        questionId: String?,
    ): Map<String, Any?> {
        // buildMap keeps insertion order, so "type" is always the first key, followed by the keys
        // in the order they are put.
        return buildMap<String, Any?> {
            put("type", "change_model")
            putQuestionId(questionId, this)
            put("modelType", modelType)
            put("status", status)
            put("errorCode", errorCode)
            put("scene", scene)
        }
    }

    fun changeSolutionEvent(
        answer: SolutionSelection,
        questionId: String?,
        ocrSubject: String?,
        searchType: String?,
        remainPoints: Any?,
        costPoints: Any?,
        questionHeight: Int,
        entranceType: Int?,
        subjectType: Int?,
        isRecommend: Boolean?,
    ): Map<String, Any?> {
        return buildMap<String, Any?> {
            put("type", "change_solution")
            putQuestionId(questionId, this)
            // The eventType key exists only for answers whose createScene is QUERY_SOURCE. For any
            // other scene the key is absent, not set to a different value.
            if (answer.createScene == CreateScene.QUERY_SOURCE) {
                put("eventType", 59)
            }
            put("solution", GsonUtils.toJsonString(answer.solution))
            // The key is always present. Ids that are not positive become an empty string, so an
            // answerId of 0 gives "" and 42 gives "42".
            put("answerId", answer.answerId.takeIf { it > 0 }?.toString() ?: "")
            put("hasMask", false)
            put("pageType", "solvingResult")
            // ocrSubject, searchType, remainPoints and costPoints are stored even when null.
            // subjectType and isRecommend below are added only when non-null. If the map goes
            // through MapToJson.toJsonObject, the null entries are dropped there anyway.
            put("ocrSubject", ocrSubject)
            put("modelType", answer.solution.userSolutionSetting?.solveModelKey)
            put("searchType", searchType)
            put("remainPoints", remainPoints)
            put("costPoints", costPoints)
            put("questionHeight", questionHeight)
            // entranceType is stored as its JSON text, not as a number, the same way as in
            // liveTutorEntryEvent.
            put("entranceType", GsonUtils.toJsonString(entranceType))
            subjectType?.let { put("subjectType", it) }
            isRecommend?.let { put("isRecommend", it) }
        }
    }

    fun solvingTypeEvent(
        typeData: QuestionTypeData,
        questionFromSource: String,
        questionId: String?,
    ): Map<String, Any?> {
        return buildMap<String, Any?> {
            put("type", "notify_solving_type")
            putQuestionId(questionId, this)
            // Each field of the type data is reduced to its value, so the map holds plain values
            // instead of the wrapping types.
            put("subjectType", typeData.subjectType.value)
            put("questionStyle", typeData.questionStyle.value)
            put("questionStructureType", typeData.questionStructureType.value)
            put("question_from_source", questionFromSource)
        }
    }

    fun visibleSwitchModelEvent(questionId: String?): Map<String, Any?> {
        return buildMap<String, Any?> {
            put("type", "notify_visible_switch_model")
            putQuestionId(questionId, this)
            // The flag is always the string "1", not a boolean, whatever the question.
            put("hasGauthAiPro", "1")
        }
    }

    fun sseServerPassthroughEvent(
        data: String,
        questionId: String?,
    ): Map<String, Any?> {
        return buildMap<String, Any?> {
            put("type", "sse_server_passthrough")
            putQuestionId(questionId, this)
            put("data", data)
        }
    }

    fun liveTutorEntryEvent(
        liveTutorStatusInfo: PB_AI_LIVE_TUTOR.GetLiveTutorStatusResp,
        entranceType: Int?,
        userEquityInfo: String?,
        questionId: String?,
    ): Map<String, Any?> {
        return buildMap<String, Any?> {
            put("type", "show_livetutor_entry")
            putQuestionId(questionId, this)
            // A null, empty or whitespace-only equity string leaves the key out entirely.
            userEquityInfo?.takeIf { it.isNotBlank() }?.let {
                put("userEquityInfo", it)
            }
            put("liveTutorStatusInfo", GsonUtils.toJsonString(liveTutorStatusInfo))
            put("entranceType", GsonUtils.toJsonString(entranceType))
        }
    }

    fun sseChunkEvent(
        chunk: SOLVE_EVENT.Chunk,
        questionId: String?,
    ): Map<String, Any?> {
        return buildMap<String, Any?> {
            put("type", "sse_chunk")
            putQuestionId(questionId, this)
            put("content", chunk.content)
            put("isDone", chunk.isDone)
            put("solutionId", chunk.solutionID)
        }
    }

    fun updateLatestChatMsgEvent(
        questionId: String,
        solutionId: String?,
        messageListJson: String,
        solutionMessageListJson: String,
    ): Map<String, Any?> {
        return buildMap<String, Any?> {
            put("type", "updateLatestChatMsg")
            // The id is put directly, without putQuestionId, so a blank questionId is still
            // written here.
            put("questionId", questionId)
            solutionId?.let { put("solutionId", it) }
            put("messageList", messageListJson)
            put("solutionMessageList", solutionMessageListJson)
            put("from", "client")
        }
    }

    fun webviewVisibilityEvent(visible: Boolean): Map<String, Any?> {
        // Uses mapOf because the map has only fixed keys and no question id. Visibility is the
        // string "1" or "0".
        return mapOf(
            "type" to "webview_visibility",
            "visibility" to if (visible) "1" else "0",
        )
    }

    fun putQuestionId(questionId: String?, map: MutableMap<String, Any?>) {
        // A null or blank id, such as "" or "  ", adds nothing. So the key is either absent or
        // holds a non-blank string, written into the map that was passed in.
        questionId?.takeUnless { it.isBlank() }?.let { map.put("questionId", it) }
    }
}
