/*
 * Creates the speed option rows and turns a click into a fresh list where the selection follows
 * speedValue. It then hands the clicked item to selectSpeedListener.
 */
package com.pribelor.business.glivetutor.bizui.speed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renvenia.android.h.intelligence.R

import feed.list.ListFeedAdapter

import app.viewbinding.ViewTextBinding

class SpeedOptionListAdapter(
    private val speedOptionList: MutableList<SpeedItemData>,
    private val selectSpeedListener: (SpeedItemData) -> Unit
) : ListFeedAdapter<SpeedItemData>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rootView =
            LayoutInflater.from(parent.context).inflate(R.layout.ppl_g_live_tutor_speed_option_item_layout,
                parent,
                false)
        // The adapter's own update method becomes each holder's click callback.
        return SpeedOptionViewHolder(ViewTextBinding.bind(rootView), ::updateSpeedSelected)
    }

    private fun updateSpeedSelected(selectedData: SpeedItemData) {
        // Rebuilds from the constructor list on every click, not from the last submitted list.
        // With options 1.0 and 1.5 and 1.5 clicked, the result is isSelected false, true. Entries
        // with equal speedValue are all marked selected.
        val newDataList = speedOptionList.map { itemData ->
            SpeedItemData(
                displayText = itemData.displayText,
                isSelected = itemData.speedValue == selectedData.speedValue,
                speedValue = itemData.speedValue
            )
        }
        submitList(newDataList)
        selectSpeedListener(selectedData)
    }
}
