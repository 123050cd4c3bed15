/*
 * Shows a list of strings as radio rows whose selection is stored in AnswerItem objects.
 * RadioClickListener moves the selection and calls notifyItemChanged. Each rebind then redraws the
 * checked state and the matching button drawable.
 */
package com.ss.commonbusiness.feedback.rate.feedback.answer.feedback

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R

internal class SingleSelectOptionAdapter(
    data: List<String>,
    val onSelectionChanged: (Boolean) -> Unit // param 表示当前选中到数量是不是 > 0
) : SelectableOptionAdapter() {
    val options = mutableListOf<AnswerItem>()
    override val items: List<AnswerItem>
        get() = options

    init {
        data.map { options.add(AnswerItem(it)) }
    }

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as RadioButtonViewHolder
        val curItem = options[position]
        holder.radioButton.text = curItem.text
        holder.radioButton.isChecked = curItem.selected
        // The drawable is chosen from the item's selected flag, so the row's look follows the
        // stored state after every rebind.
        holder.radioButton.setButtonDrawable(
            if (curItem.selected) R.drawable.feedback_option_radio_btn_checked
            else R.drawable.feedback_option_radio_btn_normal
        )

        // A click listener, not a checked-change listener, is used, so setting isChecked during
        // binding fires no callback. The listener is replaced on each bind.
        holder.radioButton.setOnClickListener(RadioClickListener(this, holder))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Rows are inflated with attachToRoot false because RecyclerView attaches them itself.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.flutter_change_tutor_radio_item,
            parent,
            false
        )
        return RadioButtonViewHolder(view)
    }
}
