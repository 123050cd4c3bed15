package picker

import android.view.View
import com.ss.commonbusiness.context.selector.ItemPickerDialog

/**
 * Closes the picker without a selection.
 */
class CloseClickListener(private val dialog: ItemPickerDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
