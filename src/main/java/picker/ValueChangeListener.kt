package picker

import com.ss.android.ui_standard.numberpicker.NumberPicker
import com.ss.commonbusiness.context.selector.ItemPickerDialog

/**
 * Keeps the dialog's selected index on the wheel's value.
 */
class ValueChangeListener(private val dialog: ItemPickerDialog) : NumberPicker.OnValueChangedListener {
    override fun onValueChanged(picker: NumberPicker?, newVal: Int) {
        dialog.selectedIndex = newVal
    }
}
