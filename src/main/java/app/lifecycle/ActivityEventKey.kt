/*
 * Identifies one lifecycle event of one activity by the activity's toString text and the event.
 * Two keys are equal when both match, and hashCode hashes the same "description/event" string, so
 * it agrees with equals.
 */
package app.lifecycle

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.Lifecycle

class ActivityEventKey(activity: Activity, val event: Lifecycle.Event) {
    val activityDescription: String = activity.toString()
    val className: String = activity.javaClass.name
    /**
     * Stored for reference only; neither equals nor hashCode reads it.
     */
    val activityHash = activity.hashCode()

    override fun toString() = "$activityDescription/$event"

    override fun equals(other: Any?): Boolean =
        other != null && other is ActivityEventKey && (other as? ActivityEventKey)?.run {
            TextUtils.equals(activityDescription, this@ActivityEventKey.activityDescription) && event == this@ActivityEventKey.event
        } ?: false

    override fun hashCode(): Int = toString().hashCode()
}
