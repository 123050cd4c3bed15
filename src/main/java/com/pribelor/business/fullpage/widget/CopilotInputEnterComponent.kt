/*
 * Inflates a fixed layout into this ConstraintLayout and hands out its child views through a
 * per-instance id cache, used to forward a click listener to the nested CopilotInputView.
 */
package com.pribelor.business.fullpage.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvenia.android.h.intelligence.R
import com.pribelor.common.business.utility.input.copilot.CopilotInputView

class CopilotInputEnterComponent(
	context: Context,
	attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
	init {
		LayoutInflater.from(context)
			.inflate(R.layout.fullpage_component_copilot_input_enter, this, true)
	}
	
	/**
	 * Declared after the init block, so this map exists only after inflation; nothing run during
	 * inflation may call findCachedView.
	 */
	private val cachedViews = mutableMapOf<Int, View>()
	
	fun findCachedView(viewId: Int): View? {
		val cached = cachedViews[viewId]
		if (cached != null) {
			return cached
		}
		
		// Only found views are cached, so a missing id is searched again on every call.
		val view = this.findViewById<View>(viewId)
		if (view != null) {
			cachedViews[viewId] = view
		}
		return view
	}
	
	fun setCheckAnswerBtnClickListener(block: (View) -> Unit) {
		(findCachedView(R.id.copilotInputView) as CopilotInputView)
			.setCheckAnswerBtnClickListener(block)
	}
}
