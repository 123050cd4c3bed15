/*
 * Shows a list of ShortCut items using two row layouts. An item whose key equals
 * PbShortcutKeyType.CHECK_ANSWER.key gets the check-answer layout and a CheckAnswerViewHolder.
 * Every other item gets the plain layout and a ShortCutViewHolder. Both holders receive the same
 * listener supplier rather than a fixed listener, so the listener is read when a click happens and
 * may be null then.
 */
package com.pribelor.common.business.utility.input.copilot

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.pribelor.common.business.utility.input.copilot.ShortCutState.ShortCut
import databinding.CheckAnswerItemBinding
import databinding.ShortCutItemBinding
import feed.list.ListFeedAdapter

class ShortCutAdapter(
    private val listener: () -> OnShortCutClickListener?
) : ListFeedAdapter<ShortCut>() {
    interface OnShortCutClickListener {
        fun onShortCutClick(shortCut: ShortCut)
    }
    companion object {
        private const val TYPE_NORMAL = 0
        private const val TYPE_CHECK_ANSWER = 1
    }
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).key == PbShortcutKeyType.CHECK_ANSWER.key) {
            TYPE_CHECK_ANSWER
        } else {
            TYPE_NORMAL
        }
    }
    /**
     * Any view type other than TYPE_CHECK_ANSWER falls through to the plain layout and holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when(viewType) {
            TYPE_CHECK_ANSWER -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.ppl_shortcut_check_answer_item_layout, parent, false)
                return CheckAnswerViewHolder(
                    CheckAnswerItemBinding.bind(itemView),
                    listener
                )
            }
        }
        return ShortCutViewHolder(
            ShortCutItemBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.ppl_shortcut_item_layout, parent, false)
            ),
            listener
        )
    }
}
