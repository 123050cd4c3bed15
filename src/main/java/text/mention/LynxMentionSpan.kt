/*
 * Marks a mention's text range by name and symbol; its empty updateDrawState leaves the text's
 * look unchanged.
 */
package text.mention

import android.text.TextPaint
import android.text.style.CharacterStyle

data class LynxMentionSpan(
    val name: String,
    val symbol: String
) : CharacterStyle() {

    override fun updateDrawState(tp: TextPaint?) {
    }
}
