/*
 * Editable factory that attaches the given spans across the full text of each new editable.
 */
package text.mention

import android.text.Editable
import android.text.NoCopySpan
import android.text.Spannable
import android.text.SpannableStringBuilder

class MentionSpanEditableFactory(vararg val spans: NoCopySpan) : Editable.Factory() {

    override fun newEditable(source: CharSequence): Editable {
        val newEditable = SpannableStringBuilder.valueOf(source)
        spans.forEach {
            // Inclusive on both ends, so each span keeps covering text typed at either end.
            newEditable.setSpan(
                it,
                0,
                source.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        return newEditable
    }
}
