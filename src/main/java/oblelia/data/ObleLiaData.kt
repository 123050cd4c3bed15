/*
 * Carries the data for entering oblelia, together with a factory whose two routes fill different
 * fields. A shortcut fills chatEvent and recommendQuestion; a selected-text ask fills explainText,
 * refText, scene and selectAskKey. Every other field keeps its default of null, or false for
 * inputSubmitTracked.
 */
package oblelia.data

import com.pribelor.business.ppl.oblelia.ChatResource
import com.pribelor.common.business.utility.input.copilot.PbShortcutKeyType
import com.pribelor.common.business.utility.input.copilot.ShortCutState
import com.welsato.h.ei_chat.proto.PB_EI_CHAT.RecomQuestions
import com.ss.android.service.ppl.ObleLiaEvent

import photo.upload.AddInfoUIState

/**
 * 通过快捷指令/划词 进入 oblelia 的透传数据.
 */
data class ObleLiaData(
    val chatEvent: ObleLiaEvent,

    val recommendQuestion: RecomQuestions? = null,

    val explainText: String? = null,

    val refText: String? = null,

    val addInfoInput: String? = null,

    val addInfoInputUri: String? = null,

    val addInfoPhotoTosKeyList: List<AddInfoUIState.PhotoItem.UploadedPhoto>? = null,

    val commonInputImageResources: List<ChatResource>? = null,

    val scene: String? = null,

    val selectAskKey: String? = null,

    val shortCutList: List<ShortCutState.ShortCut>? = null,

    val inputSubmitTracked: Boolean = false,
) {
    /**
     * Builds ObleLiaData for the two entry routes: shortcut keys and selected-text asks.
     */
    object ObleLiaFactory {
        fun fromShortcut(shortcutKey: String, obleLiaShowText: String): ObleLiaData? {
            // Only the three listed shortcut types map to an event; any other key type gives null,
            // and the elvis return makes the whole call return null.
            val event = when (PbShortcutKeyType.fromKey(shortcutKey)) {
                PbShortcutKeyType.SHORTER_ANSWER -> ObleLiaEvent.QUICK_SHORT_ANSWER
                PbShortcutKeyType.FURTHER_EXPLANATION -> ObleLiaEvent.QUICK_EXPLAIN_MORE
                PbShortcutKeyType.CLIENT_DEF_SIMPLE_SHORTCUT -> ObleLiaEvent.QUICK_COMMON
                else -> null
            } ?: return null
            return ObleLiaData(
                chatEvent = event,
                recommendQuestion = RecomQuestions().apply {
                    // Stores the raw shortcut key string that was passed in, not the parsed enum.
                    key = shortcutKey
                    this.showText = obleLiaShowText
                }
            )
        }

        /**
         * Never returns null; displayText becomes explainText and scene is always "text_tool".
         */
        fun fromSelectAsk(displayText: String, refText: String, selectAskKey: String): ObleLiaData =
            ObleLiaData(
                chatEvent = ObleLiaEvent.QUICK_SELECT_ASK,
                explainText = displayText,
                refText = refText,
                scene = "text_tool",
                selectAskKey = selectAskKey,
            )
    }
}
