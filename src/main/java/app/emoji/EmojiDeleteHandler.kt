/*
 * Removes a whole image span at once when the cursor sits right after it.
 */
package app.emoji

import android.text.Editable
import android.text.Selection

import app.richtext.CenteredImageSpan

import com.bytedance.ies.xelement.input.m_2

object EmojiDeleteHandler : m_2 {
    override fun a(editable: Editable): Boolean {
        val start = Selection.getSelectionStart(editable)
        val end = Selection.getSelectionEnd(editable)

        val spans = editable.getSpans(start, end, CenteredImageSpan::class.java)
        // Picks a span ending exactly at the selection start, e.g. span 2..3 with cursor at 3.
        val match = spans.firstOrNull { editable.getSpanEnd(it) == start }

        return match?.let {
            val s = editable.getSpanStart(it)
            val e = editable.getSpanEnd(it)
            editable.delete(s, e)
            // Returns true only for a collapsed cursor; no matching span gives false.
            start == end
        } ?: false
    }
}
