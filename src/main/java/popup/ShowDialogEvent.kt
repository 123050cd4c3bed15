/*
 * Carries a popup's type, task, optional extras and a PopItem-and-flag callback.
 */
package popup

import com.fenrozo.common.popqueue.base.PopItem
import popuptask.PopupTask

data class ShowDialogEvent(
    val type: String?,
    val popupCallback: ((PopItem, Boolean) -> Unit),
    val commonPopTask: PopupTask,
    val extraMaps: Map<String, Any>?,
)
