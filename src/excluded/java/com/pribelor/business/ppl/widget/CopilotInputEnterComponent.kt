/*
 * Inflates a fixed layout into this ConstraintLayout and offers a view lookup that memoizes
 * findViewById results by id, plus a helper that forwards a click listener to the inflated input
 * view.
 */
package com.pribelor.business.ppl.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.input.PplCopilotInputView

class CopilotInputEnterComponent(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val viewCache = mutableMapOf<Int, View>()

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.component_copilot_input_enter, this, true)
    }

    /**
     * A cache miss falls back to findViewById; a null result is not stored, so an id that is
     * absent is searched again on every call.
     */
    fun findCachedView(@IdRes id: Int): View? = viewCache[id]
        ?: findViewById<View>(id)?.also { viewCache[id] = it }

    /**
     * Requires the layout to hold copilotInputView as a PplCopilotInputView, otherwise the cast
     * throws.
     */
    fun setCheckAnswerBtnClickListener(block: (View?) -> Unit) {
        (findCachedView(R.id.copilotInputView) as PplCopilotInputView).setCheckAnswerBtnClickListener(block)
    }
}
