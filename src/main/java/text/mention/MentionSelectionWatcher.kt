/*
 * Keeps selection edges from landing inside a mention. When either edge moves, the watcher looks
 * for a LynxMentionSpan at the new offset and moves that edge to whichever mention boundary is
 * closer. The other edge is left where it is.
 */
package text.mention

import android.text.Selection
import android.text.SpanWatcher
import android.text.Spannable

class MentionSelectionWatcher : SpanWatcher {

    /**
     * Last processed edge offsets; an event that reports the stored offset again is skipped.
     */
    var selectionEnd = 0

    var selectionStart = 0

    override fun onSpanAdded(spannable: Spannable?, what: Any?, start: Int, end: Int) {
    }

    override fun onSpanRemoved(spannable: Spannable?, what: Any?, start: Int, end: Int) {
    }

    override fun onSpanChanged(
        spannable: Spannable?,
        what: Any?,
        ostart: Int,
        oend: Int,
        nstart: Int,
        nend: Int
    ) {
        if (what == Selection.SELECTION_END && selectionEnd != nstart) {
            selectionEnd = nstart
            spannable?.getSpans(nstart, nend, LynxMentionSpan::class.java)?.firstOrNull()?.let {
                lynxMentionSpan ->
                val spanStart = spannable.getSpanStart(lynxMentionSpan)
                val spanEnd = spannable.getSpanEnd(lynxMentionSpan)
                Selection.setSelection(
                    spannable,
                    Selection.getSelectionStart(spannable),
                    kotlin.math.abs(
                        selectionEnd - spanStart
                    ).run {
                        // The nearer boundary wins and ties go to spanEnd: with a mention at 3..8,
                        // an end at 5 snaps to 3 and an end at 6 snaps to 8.
                        if (this >= kotlin.math.abs(selectionEnd - spanEnd)) {
                            spanEnd
                        } else {
                            spanStart
                        }
                    }
                )
            }
        }

        if (what === Selection.SELECTION_START && selectionStart != nstart) {
            selectionStart = nstart
            spannable?.getSpans(nstart, nend, LynxMentionSpan::class.java)?.firstOrNull()?.let {
                lynxMentionSpan ->
                val spanStart = spannable.getSpanStart(lynxMentionSpan)
                val spanEnd = spannable.getSpanEnd(lynxMentionSpan)
                Selection.setSelection(
                    spannable,
                    kotlin.math.abs(selectionStart - spanStart).run {
                        // Same rule for the start edge, so a start at 4 in a 3..8 mention snaps to
                        // 3.
                        if (this >= kotlin.math.abs(selectionStart - spanEnd)) {
                            spanEnd
                        } else {
                            spanStart
                        }
                    },
                    Selection.getSelectionEnd(spannable)
                )
            }
        }
    }
}
