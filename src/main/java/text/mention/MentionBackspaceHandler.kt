/*
 * Handles backspace next to a mention by selecting the whole mention first.
 */
package text.mention

import android.text.Editable
import android.text.Selection
import com.bytedance.ies.xelement.input.m_2

object MentionBackspaceHandler : m_2 {

    override fun a(editableText: Editable): Boolean {
        val start = Selection.getSelectionStart(editableText)
        val end = Selection.getSelectionEnd(editableText)
        var mentionSpan: LynxMentionSpan? = null
        for (span in editableText.getSpans(start, end, LynxMentionSpan::class.java)) {
            // Only a mention that ends exactly at the selection start counts, meaning one directly
            // before the caret.
            if (editableText.getSpanEnd(span) == start) {
                mentionSpan = span
                break
            }
        }
        if (mentionSpan != null) {
            Selection.setSelection(
                editableText,
                editableText.getSpanStart(mentionSpan),
                editableText.getSpanEnd(mentionSpan)
            )
        }
        // With a mention over 3..8 and the caret at 8, the selection becomes 3..8 and true is
        // returned; an existing range is expanded but returns false.
        return (start == end) && mentionSpan != null
    }
}
