package com.ss.android.common.utility.utils

import android.content.Context
import android.net.Uri
import android.provider.CalendarContract

/**
 * The system calendar's tables that the reminder page syncs its homework reminder into, and the
 * removal of the events it wrote earlier (they carry the user's id hash as organizer).
 */
object CalendarSyncUtils {
    @JvmField
    val CALENDARS_URI: Uri = CalendarContract.Calendars.CONTENT_URI

    @JvmField
    val EVENTS_URI: Uri = CalendarContract.Events.CONTENT_URI

    @JvmField
    val REMINDERS_URI: Uri = CalendarContract.Reminders.CONTENT_URI

    /** Deletes the events whose organizer is [organizer]; returns how many went. */
    fun deleteEventsByOrganizer(context: Context, organizer: String): Int =
        context.contentResolver.delete(EVENTS_URI, "organizer = ?", arrayOf(organizer))
}
