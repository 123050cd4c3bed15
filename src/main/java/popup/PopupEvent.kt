package popup

import com.fenrozo.common.popqueue.base.PopItem

/**
 * Posted when a home pop task shows: its type, the callback that reports the task finished
 * (success or not), the task itself and the data the task hands to the page (null for none).
 */
class PopupEvent(
    val type: String,
    val callback: (PopItem, Boolean) -> Unit,
    val task: PopItem,
    val data: Map<String, Any?>?,
)
