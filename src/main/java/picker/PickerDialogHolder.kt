package picker

import android.app.Activity
import com.ss.commonbusiness.context.selector.ChooseGradePage
import com.ss.commonbusiness.context.selector.ItemPickerDialog

/**
 * The grade picker a page opens: grades 1 to 12 and 99, the "other" grade. The dialog stays here
 * until the selection callback dismisses and clears it.
 */
object PickerDialogHolder {
    var dialog: ItemPickerDialog? = null

    fun create(activity: Activity, page: ChooseGradePage, callback: PickerSelectionCallback) {
        dialog = ItemPickerDialog(activity, 0, page).apply {
            displayedValues = ((1..12).map { it.toString() } + "99").toTypedArray()
            pickerCallback = callback
        }
    }
}
