/*
 * A single function object that turns a layout result into a nullable float, answering null when
 * the document is absent, has no characters, has no rect for its first character, or reports no
 * acceptable cursor value.
 */
package com.zalnovo.lynx.renderkit.internal.markdown.layout

import layoutresult.LayoutResult

private object ReadDocumentFunction : Function2<LayoutResult, Float, Float?> {
    // Reads the cursor y at step 1 and accepts it only inside the first character's rect and the given bound.
    override fun invoke(layoutResult: LayoutResult, maxWidth: Float): Float? {
        val document = layoutResult.document ?: return null
        if (document.pageCharCount <= 0) return null
        val firstRect = document.getSelectionRectByCharPos(0L, 1L).firstOrNull() ?: return null
        val first = firstRect.top
        val firstBottom = firstRect.bottom
        val cursorAtStep: (Int) -> FloatArray = { step -> document.findCursorPosition(step, true) }
        // The second array element must be finite and lie in (top, bottom] and [0, maxWidth]. For
        // example, with top 10, bottom 30 and maxWidth 200, the values 20 and 30 pass but 10
        // fails.
        val second = cursorAtStep(1)
            .getOrNull(1)
            ?.takeIf { value ->
                value.isFinite() &&
                    first.isFinite() &&
                    firstBottom.isFinite() &&
                    maxWidth.isFinite() &&
                    firstBottom > first &&
                    value > first &&
                    value <= firstBottom &&
                    value >= 0f &&
                    value <= maxWidth
            }
        return second
    }
}
