/*
 * Inserts a voice transcription into the input text, at the selection captured earlier or else at
 * the end, then clears the voice UI and may submit. It acts only for the ENHANCED_LIGHT style and
 * leaves other styles untouched. When nothing is inserted, it only clears the voice state and
 * returns, so the view is not marked as having voice content and nothing is submitted.
 */
package com.pribelor.common.business.chatinput.view

import com.pribelor.common.business.chatinput.core.ChatInputTranscriptionAction
import com.pribelor.common.business.chatinput.model.ChatInputStyle

internal class CommitTranscriptionAction(
    private val transcription: String,
    private val action: ChatInputTranscriptionAction,
) : (ChatInputView) -> Unit {
    override fun invoke(view: ChatInputView) {
        if (view.configuration.style == ChatInputStyle.ENHANCED_LIGHT) {
            var inserted = false
            if (transcription.isNotBlank()) {
                val editable = view.binding.editText.text
                if (editable != null) {
                    val totalLength = editable.length
                    // A stored range is used only if it lies inside the current text and its start
                    // is not after its end; otherwise the text is appended at the end.
                    val range = view.selectionRange?.takeIf { (start, end) ->
                        start in 0..totalLength && end in start..totalLength
                    }
                    val start = range?.first ?: totalLength
                    val end = range?.second ?: totalLength
                    val removed = end - start
                    val insertIndex = start.coerceIn(0, editable.length)
                    val previousChar = if (insertIndex > 0) editable[insertIndex - 1] else null
                    val nextChar = transcription.firstOrNull()
                    // Keep a space between existing text and the transcription when neither side has one.
                    val needsSeparator = previousChar != null &&
                        !previousChar.isWhitespace() &&
                        nextChar?.isWhitespace() != true
                    val textToInsert = if (needsSeparator) {

                        " $transcription"
                    } else {
                        transcription
                    }
                    editable.replace(start, end, textToInsert)
                    // The growth beyond the original text minus the replaced span, for example
                    // replacing 3 of 10 chars with " hi" gives 10 - (10 - 3) = 3.
                    val delta = editable.length - (totalLength - removed)
                    // The caret lands just after the inserted text and is clamped so it never goes
                    // past the new length.
                    val caret = (start + delta.coerceAtLeast(0)).coerceAtMost(editable.length)
                    view.binding.editText.setSelection(caret)
                    // Clearing the range lets the next RECORDING state capture a fresh selection.
                    view.selectionRange = null
                    inserted = delta > 0
                }
            }
            // A blank transcription or a missing editable leaves inserted false.
            if (!inserted) {
                view.clearVoiceUiState()
                return
            }
            view.hasVoiceContent = true
            val clearVoiceUiState = ClearVoiceUiStateAction(view)
            val submitDraft = SubmitDraftAction(view)
            // The voice UI is cleared before any submit runs.
            clearVoiceUiState()
            if (action == ChatInputTranscriptionAction.SUBMIT) {
                submitDraft()
            }
        }
    }
}
