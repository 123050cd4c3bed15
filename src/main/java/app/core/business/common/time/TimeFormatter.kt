package app.core.business.common.time

import android.content.Context
import android.text.format.DateUtils

/** A post or comment time as the phone shows relative times ("5 minutes ago", "Yesterday"). */
object TimeFormatter {
    fun format(context: Context, timeMillis: Long): String =
        DateUtils.getRelativeTimeSpanString(timeMillis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
}
