/*
 * Holds the selectable model rows for the check-answer panel along with the currently chosen key.
 * Every selection, including the default set at construction, rebuilds all rows from modelList and
 * submits them for diffing, and each row's click feeds back into updateModelSelected.
 */
package com.pribelor.business.ppl.shortcut.checkanswer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.service.idladdtionaldef.PbModelKey
import databinding.PplCheckAnswerPanelItemLayoutBinding
import feed.list.ListFeedAdapter

class CheckAnswerListAdapter(
    val modelList: List<PB_QUESTION.SolveModel>
) : ListFeedAdapter<CheckAnswerItemData>() {
    var selectedModelKey: String? = null
        private set

    init {
        updateModelSelected("gauth_ai_pro")
    }

    /**
     * For the list [A, B, GauthAi] and key B, this submits [A unselected, B selected]; a key that
     * matches no row still becomes selectedModelKey.
     */
    fun updateModelSelected(selectedKey: String) {
        selectedModelKey = selectedKey
        // The basic Gauth AI model is not offered in this list
        val list = modelList.filter { it.modelKey != PbModelKey.GauthAiKey.key }
            .map { CheckAnswerItemData(it, it.modelKey == selectedModelKey) }
        submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CheckAnswerItemVH(
            binding = PplCheckAnswerPanelItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            clickListener = ::updateModelSelected
        )
    }
}
