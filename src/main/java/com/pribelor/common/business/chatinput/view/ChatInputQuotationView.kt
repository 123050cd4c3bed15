/*
 * Linear layout that hosts the quotation bar. It inflates the quotation layout as its single
 * child, binds the delete button, indicator and text views, then posts
 * QuotationTouchDelegateRunnable so the delete button's touch area is stretched once laid out. The
 * binding is public so that runnable can reach those views.
 */
package com.pribelor.common.business.chatinput.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import inputbinding.ChatInputCommonQuotationBinding

public class ChatInputQuotationView internal constructor(context: Context) : LinearLayout(context) {
	public val binding: ChatInputCommonQuotationBinding

	init {
		// Inflated without attaching so the view can be added explicitly and then bound.
		val view = LayoutInflater.from(context).inflate(R.layout.chat_input_common_view_quotation, this, false)
		addView(view)
		// bindViews throws if a required child is missing, so construction fails instead of
		// leaving binding unset.
		this.binding = bindViews(view as View)
		(binding.root as View).post(QuotationTouchDelegateRunnable(this))
	}

	/**
	 * Checks children in the order delete, indicator, text; the first missing one is reported by
	 * resource name in a NullPointerException.
	 */
	private fun bindViews(rootView: View): ChatInputCommonQuotationBinding {
		val id: Int
		val delete = ViewBindings.findChildViewById<View>(rootView, R.id.chatInputCommonQuotationDelete) as ImageButton?
		if (delete != null) {
			val indicator: View? = ViewBindings.findChildViewById<View>(rootView, R.id.chatInputCommonQuotationIndicator)
			if (indicator != null) {
				// The root must be a ConstraintLayout, otherwise this cast throws.
				val root = rootView as ConstraintLayout
				val text = ViewBindings.findChildViewById<View>(rootView, R.id.chatInputCommonQuotationText) as GTextView?
				if (text != null) {
					return ChatInputCommonQuotationBinding(root, delete, indicator, text)
				} else {
					id = R.id.chatInputCommonQuotationText
				}
			} else {
				id = R.id.chatInputCommonQuotationIndicator
			}
		} else {
			id = R.id.chatInputCommonQuotationDelete
		}
		val missingId = rootView.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: $missingId")
	}
}
