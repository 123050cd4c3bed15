/*
 * Adapts the query home page's list of UiItem entries to RecyclerView rows. Each item kind maps to
 * one of four view types, and the matching view holder is created for it. The enum's ordinal
 * serves as the integer view type, so getItemViewType and onCreateViewHolder must agree on the
 * same enum. The reduce callback goes to the input and question grid holders so their user actions
 * reach the page's MVI flow.
 */
package com.quanotec.business.query.mainpage.uilayer.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.ehi.ui.view.GTextView
import com.quanotec.business.query.mainpage.uilayer.view.vh.QueryMainPageInputVH
import com.quanotec.business.query.mainpage.uilayer.view.vh.QuestionGridVH
import com.quanotec.business.query.mainpage.uilayer.view.vh.SpacerVH
import com.quanotec.business.query.mainpage.uilayer.view.vh.TitleVH
import binding.DualTextBinding
import app.dispatch.ViewAction
import feed.list.ListFeedAdapter
import ui.question.UiItem

class QueryMainPageViewRVAdapter(
	val reduce: (action: ViewAction) -> Unit
) : ListFeedAdapter<UiItem>() {

	/**
	 * Declaration order fixes the ordinals: HEADER is 0, INPUT 1, SUGGEST_QUESTIONS 2, SAFE_BOTTOM
	 * 3.
	 */
	enum class ViewType {
		HEADER, INPUT, SUGGEST_QUESTIONS, SAFE_BOTTOM
	}

	override fun getItemViewType(position: Int): Int {
		val item = getItem(position)
		// Any other item kind returns 0 directly, which equals HEADER's ordinal, so it gets a
		// TitleVH row.
		return when (item) {
			is UiItem.TitleHeader -> ViewType.HEADER
			is UiItem.Input -> ViewType.INPUT
			is UiItem.SuggestQuestions -> ViewType.SUGGEST_QUESTIONS
			is UiItem.SafeBottom -> ViewType.SAFE_BOTTOM
			else -> return 0
		}.ordinal
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		// Searching by ordinal turns the int back into the enum; an int with no match gives null
		// and falls to the else branch, which also builds a TitleVH.
		return when (ViewType.values().find { it.ordinal == viewType }) {
			ViewType.HEADER -> TitleVH(GTextView(parent.context))
			ViewType.INPUT -> {
				// Inflated against parent with attachToRoot false, so RecyclerView attaches the
				// row itself.
				val itemView =
					DualTextBinding.inflate(
						LayoutInflater.from(parent.context),
						parent,
						false
					)

				QueryMainPageInputVH(itemView, reduce)
			}

			ViewType.SUGGEST_QUESTIONS -> QuestionGridVH(RecyclerView(parent.context), reduce)
			ViewType.SAFE_BOTTOM -> SpacerVH(View(parent.context))
			else -> TitleVH(GTextView(parent.context))
		}
	}
}
