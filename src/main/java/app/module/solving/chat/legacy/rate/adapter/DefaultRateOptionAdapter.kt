package app.module.solving.chat.legacy.rate.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import com.renvenia.android.h.intelligence.R

/**
 * Check boxes: any number of reasons may be picked.
 */
class DefaultRateOptionAdapter(descriptions: List<String>, onSelectionChanged: (Boolean) -> Unit) :
    BaseRateOptionAdapter<BaseRateOptionAdapter.OptionHolder<CheckBox>>(descriptions, onSelectionChanged) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OptionHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.flutter_change_tutor_checkbox_item, parent, false) as CheckBox
    )

    override fun onBindViewHolder(holder: OptionHolder<CheckBox>, position: Int) {
        holder.button.setOnCheckedChangeListener(null)
        holder.button.text = descriptions[position]
        holder.button.isChecked = position in selected
        holder.button.setOnCheckedChangeListener { _, checked ->
            val index = holder.bindingAdapterPosition
            if (checked) selected.add(index) else selected.remove(index)
            onSelectionChanged(selected.isNotEmpty())
        }
    }
}
