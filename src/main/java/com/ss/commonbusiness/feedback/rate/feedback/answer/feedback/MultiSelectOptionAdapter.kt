/*
 * Shows a list of strings as checkbox rows. Each row's checked state is stored in an AnswerItem,
 * so it survives view recycling. CheckBoxCheckedListener updates these items and calls
 * onSelectionChanged.
 */
package com.ss.commonbusiness.feedback.rate.feedback.answer.feedback

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R

internal class MultiSelectOptionAdapter(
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
        holder as CheckBoxViewHolder
        val curItem = options[position]
        holder.checkBox.setText(curItem.text)
        holder.checkBox.isChecked = curItem.selected

        // Each bind attaches a new listener tied to this holder, replacing the listener from the
        // holder's previous binding.
        holder.checkBox.setOnCheckedChangeListener(CheckBoxCheckedListener(this, holder))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Rows are inflated with attachToRoot false because RecyclerView adds them to the parent
        // itself.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.flutter_change_tutor_checkbox_item,
            parent,
            false
        )
        return CheckBoxViewHolder(view)
    }
}
