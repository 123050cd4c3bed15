package picker

import android.view.View
import com.ss.commonbusiness.context.selector.ItemPickerDialog

/**
 * Reports the entry at the picker's selected index to the dialog's callback; the callback decides
 * when the dialog closes.
 */
class ConfirmClickListener(private val dialog: ItemPickerDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.itemSelected = true
        dialog.pickerCallback?.onSelected(dialog.displayedValues[dialog.selectedIndex])
    }
}
