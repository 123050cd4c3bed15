package com.pribelor.business.ppl.oblelia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.pribelor.common.business.utility.input.copilot.ShortCutState
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.GsonUtils
import com.ss.android.business.web.wrapper.WebviewWrapper
import com.ss.android.service.ppl.ObleLiaEvent
import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetDialogFragment
import com.welsato.h.ei_chat.proto.PB_EI_CHAT.RecomQuestions
import jsbridge.JsBridge
import oblelia.ObleLiaHandler
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * The PPL chat dialog: the preloaded chat page in a bottom sheet. PPLServiceImpl configures it and
 * shows it; the configuration travels in the fragment's arguments, so it survives a re-creation,
 * and the page's handler is kept for the chat. Once the page is ready, SolutionStatusObserver has
 * it send the configured chat event to the page.
 */
class ObleLiaDialog : BaseBottomSheetDialogFragment() {

    var obleLiaHandler: ObleLiaHandler? = null
        private set

    @JvmField
    var webView: WebView? = null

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

    override fun setupContent(container: FrameLayout) {
        val root = LayoutInflater.from(container.context).inflate(R.layout.fullpage_oblelia_dialog, container, true)
        val preloader = ObleLiaWebviewPreLoader.INSTANCE
        webView = preloader.getCachedWebView(null)?.also { web ->
            (web.parent as? ViewGroup)?.removeView(web)
            root.findViewById<FrameLayout>(R.id.webContainer).addView(web)
            preloader.preloadWebView(web)
            preloader.webLoadStates[web]?.observe(this, SolutionStatusObserver(this))
            WebviewWrapper.setListener(web, ObleLiaTouchListener(this))
        }
        root.findViewById<View>(R.id.inputView).addOnLayoutChangeListener(LastInputHeightListener(Ref.IntRef(), this))
    }

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /** Sends the configured chat event with the other configured values; nothing without a page or an event. */
    fun sendInitEventToWeb() {
        val args = arguments ?: return
        val chatEvent = args.getString("chat_event")?.let { ObleLiaEvent.valueOf(it) } ?: return
        val data = JSONObject()
        for (key in args.keySet()) {
            if (key != "chat_event") args.get(key)?.let { data.put(key, it) }
        }
        JsBridge.sendEvent(webView ?: return, chatEvent.value, data)
    }
}
