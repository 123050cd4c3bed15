// Stand-in for the LaTeX view SDK's text span (outside SDK, no registry serves it): keeps the
// layout it was last measured with.
package internal.latex.render.android.text.span

import android.text.Layout
import android.text.style.CharacterStyle
import android.text.TextPaint

class TextSpan : CharacterStyle() {
    var cachedLayout: Layout? = null

    override fun updateDrawState(tp: TextPaint?) {}
}
