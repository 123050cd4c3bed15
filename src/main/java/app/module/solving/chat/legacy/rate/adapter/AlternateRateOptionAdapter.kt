package app.module.solving.chat.legacy.rate.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import com.renvenia.android.h.intelligence.R

/**
 * Radio buttons: one reason at a time; picking another replaces it.
 */
class AlternateRateOptionAdapter(descriptions: List<String>, onSelectionChanged: (Boolean) -> Unit) :
    BaseRateOptionAdapter<BaseRateOptionAdapter.OptionHolder<RadioButton>>(descriptions, onSelectionChanged) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OptionHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.flutter_change_tutor_radio_item, parent, false) as RadioButton
    )

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: OptionHolder<RadioButton>, position: Int) {
        holder.button.text = descriptions[position]
        holder.button.isChecked = position in selected
        holder.button.setOnClickListener {
            selected.clear()
            selected.add(holder.bindingAdapterPosition)
            notifyDataSetChanged()
            onSelectionChanged(true)
        }
    }
}
