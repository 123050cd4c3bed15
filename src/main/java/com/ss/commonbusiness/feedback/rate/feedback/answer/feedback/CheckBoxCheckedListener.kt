/*
 * Listens to one checkbox row of a MultiSelectOptionAdapter and writes the new checked state into
 * the adapter's options. It calls onSelectionChanged only when the selected count crosses between
 * zero and non-zero.
 */
package com.ss.commonbusiness.feedback.rate.feedback.answer.feedback

import android.widget.CompoundButton
import com.ss.android.common.utility.utils.VibratorUtils

internal class CheckBoxCheckedListener(
    private val adapter: MultiSelectOptionAdapter,
    private val viewHolder: CheckBoxViewHolder,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, ischecked: Boolean) {
        VibratorUtils.vibrateIfPermitted()
        val count = adapter.selectedCount()
        // The counts taken before and after this write find the crossing: going from 1 to 0
        // reports false, 0 to 1 reports true, and 2 to 3 reports nothing.
        adapter.options[viewHolder.bindingAdapterPosition].selected = ischecked
        val newCount = adapter.selectedCount()

        if (count > 0 && newCount == 0) {
            adapter.onSelectionChanged(false)
        } else if (count == 0 && newCount > 0) {
            adapter.onSelectionChanged(true)
        }
    }
}
