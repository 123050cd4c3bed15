package com.pribelor.business.ppl.oblelia

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.pribelor.common.business.utility.input.copilot.ShortCutState
import com.ss.android.common.utility.GsonUtils
import com.ss.android.service.ppl.ObleLiaEvent
import com.welsato.h.ei_chat.proto.PB_EI_CHAT.RecomQuestions
import oblelia.ObleLiaHandler
import org.json.JSONObject

/**
 * The PPL chat dialog. PPLServiceImpl configures it and shows it; the configuration travels in the
 * fragment's arguments, so it survives a re-creation, and the page's handler is kept for the chat.
 */
class ObleLiaDialog : DialogFragment() {

    var obleLiaHandler: ObleLiaHandler? = null
        private set

    fun configure(
        chatEvent: ObleLiaEvent,
        questionId: String? = null,
        solutionId: String? = null,
        sourcePage: String? = null,
        explainText: String? = null,
        refText: String? = null,
        recommendQuestion: RecomQuestions? = null,
        subjectType: Int? = null,
        pageType: String? = null,
        scene: String? = null,
        modelType: String? = null,
        solveModelsJson: JSONObject? = null,
        shortCuts: List<ShortCutState.ShortCut>? = null,
        askKey: String? = null,
        solutionType: String? = null,
        needShowShortCut: Boolean = false,
        enableUserInputTrack: Boolean = false,
        enableGalleryEntry: Boolean = false,
        bizScene: String? = null,
    ) {
        arguments = bundleOf(
            "chat_event" to chatEvent.name,
            "question_id" to questionId,
            "solution_id" to solutionId,
            "source_page" to sourcePage,
            "explain_text" to explainText,
            "ref_text" to refText,
            "recommend_question" to recommendQuestion?.let { GsonUtils.toJson(it) },
            "subject_type" to subjectType,
            "page_type" to pageType,
            "scene" to scene,
            "model_type" to modelType,
            "solve_models" to solveModelsJson?.toString(),
            "short_cuts" to shortCuts?.let { GsonUtils.toJson(it) },
            "ask_key" to askKey,
            "solution_type" to solutionType,
            "need_show_short_cut" to needShowShortCut,
            "enable_user_input_track" to enableUserInputTrack,
            "enable_gallery_entry" to enableGalleryEntry,
            "biz_scene" to bizScene,
        )
    }

    fun setBridgeHandler(handler: ObleLiaHandler) {
        obleLiaHandler = handler
    }
}
