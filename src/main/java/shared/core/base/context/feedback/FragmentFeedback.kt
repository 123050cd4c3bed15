package shared.core.base.context.feedback

import androidx.fragment.app.Fragment
import app.core.main.widget.dialog.helper.DialogHelper

/** Shows the green success toast on the fragment's page; nothing once it left its page. */
fun Fragment.showGreenSuccess(message: String) {
    activity?.let { DialogHelper.create(it).showSuccess(message) }
}
