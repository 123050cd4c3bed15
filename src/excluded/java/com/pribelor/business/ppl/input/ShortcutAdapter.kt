/*
 * Supplies the shortcut list: each item gets a card or chip holder according to its key, both
 * holders share the listener supplier, and setShortcutChecked rebuilds the list with one key's
 * active flag changed and resubmits it.
 */
package com.pribelor.business.ppl.input

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.CardExpandBinding
import app.ui.binding2.GradientAvatarBinding
import com.pribelor.common.business.utility.input.copilot.PbShortcutKeyType
import com.pribelor.common.business.utility.input.copilot.ShortCutState.ShortCut
import feed.list.ListFeedAdapter

class ShortcutAdapter(
    val listener: () -> ItemClickListener?,
) : ListFeedAdapter<ShortCut>() {

    interface ItemClickListener {
        fun onShortcutClick(data: ShortCut)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            // View type 1 comes from getItemViewType; any other type becomes a chip.
            CardShortcutViewHolder(
                CardExpandBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                listener
            )
        } else {
            ShortcutViewHolder(
                GradientAvatarBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                listener
            )
        }
    }

    // The check-answer shortcut is shown as a card (type 1), all others as chips (type 0)
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item.key == PbShortcutKeyType.CHECK_ANSWER.key)
            1
        else
            0
    }

    /**
     * Copies only entries whose key matches: keys [a, b] with (b, true) give [a, b'], where b' is
     * active, and submitList then diffs the lists and rebinds the changed row. An unknown key
     * resubmits an equal list.
     */
    fun setShortcutChecked(shortCutKey: String, isActive: Boolean) {
        submitList(currentList.map {
            if (it.key == shortCutKey)
                it.copy(isActive = isActive)
            else
                it
        })
    }
}
