/*
 * Turns the reminder form into a device calendar entry. When the calendar switch is on, it reads
 * the "HH:MM" time, the content text and repeatDays, and from them builds a start instant and a
 * weekly recurrence rule. It then deletes this user's earlier events, matched by the hashed user
 * id stored as organizer, and inserts one event plus its reminder in a single content-provider
 * batch. If the provider lists no calendars, a local calendar is created first. When the switch is
 * off, it only deletes those events.
 */
package com.ss.android.business.reminder

import android.content.ContentProviderOperation
import android.content.ContentValues
import android.graphics.Color
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.utils.CalendarSyncUtils
import logging.Logger
import app.toast.ToastManager
import java.util.Calendar
import java.util.TimeZone

internal fun DDLReminderFragment.updateCalendarData(){
    // The same id is written as organizer on insert and used for deletion, so each sync removes
    // what the previous sync wrote.
    val uid = DDLReminderFragment.hashedUserId()
    if (requireView().findViewById<SwitchCompat>(R.id.sc_ddl_calendar).isChecked) {
        val date = Calendar.getInstance()
        // This makes set(DAY_OF_WEEK) below resolve within a Sunday-to-Saturday week, the same
        // week start as WKST=SU in the rule.
        date.firstDayOfWeek = Calendar.SUNDAY
        var times = requireView().findViewById<GTextView>(R.id.tv_ddl_time).text.split(":")
        // Text without exactly one colon, e.g. "930", stops here with a toast, before anything is
        // deleted or written.
        if (times.size != 2) {
            activity?.let { ToastManager.show(ToastManager.Config(it), "time is invalid") }
            return
        }
        val hourOfDay = times[0].toInt()
        val minute = times[1].toInt()
        // Only hour and minute are replaced, so the date stays today and seconds and milliseconds
        // keep the current clock values.
        date.set(Calendar.HOUR_OF_DAY, hourOfDay)
        date.set(Calendar.MINUTE, minute)
        val nowDayOfWeek = date.get(Calendar.DAY_OF_WEEK)
        var contentDesc = requireView().findViewById<EditText>(R.id.ddl_content_reminder_edittext).text.toString()
        if (contentDesc.trim().isEmpty()) {
            contentDesc = getString(R.string.flutter_reminder_ddl_title_edit_default)
        }
        var repeatString = ""
        var repeatEvent = false
        var requestDayOfWeek = -1
        // An empty list, or a single negative entry, means no repeat. Setting repeatEvent keeps
        // the start on today, and repeatString stays empty, so the event is a one-off.
        repeatDays?.let { days ->
            if (days.isEmpty() || (days.size == 1 && days[0] < 0)) {
                repeatEvent = true
            } else {
                // Days are compared with DAY_OF_WEEK values (1 is Sunday). For example, with today
                // Tuesday (3) and days [2,5,6], no day matches today and requestDayOfWeek ends as
                // 5 (Thursday), while all three names are joined.
                days.forEach {
                    val dayStr = DDLReminderFragment.dayCodeNames[it]
                    if (dayStr != null) {
                        repeatString += dayStr
                        repeatString += ","
                    }
                    if (nowDayOfWeek == it) {
                        repeatEvent = true
                    } else if (it > nowDayOfWeek && (requestDayOfWeek == -1 || it < requestDayOfWeek)) {
                        // Keeps the nearest day that falls later this week.
                        requestDayOfWeek = it
                    }
                }
                // Drops the trailing comma left by the join loop.
                if (repeatString.length > 0) {
                    repeatString = repeatString.substring(0, repeatString.length - 1)
                }
            }
        }
        // Today is not a repeat day: move the start to the next matching day
        if (!repeatEvent) {
            // With no later day this week, the start moves to the first listed day of the current
            // week and then 7 days ahead. For example, with today Friday (6) and days [2], this
            // week's Monday plus 7 gives next Monday. The lenient Calendar rolls the day of year
            // over the year end.
            if (requestDayOfWeek == -1) {
                date.set(Calendar.DAY_OF_WEEK, repeatDays?.get(0) ?: Calendar.SUNDAY)
                date.set(Calendar.DAY_OF_YEAR, date.get(Calendar.DAY_OF_YEAR) + 7)
            } else {
                date.set(Calendar.DAY_OF_WEEK, requestDayOfWeek)
            }
        }
        val startTime = date.timeInMillis
        var rRuleString = ""
        // With no day names the rule stays empty, and the event is written with an empty rrule.
        if (repeatString.length > 0) {
            rRuleString = "FREQ=WEEKLY;WKST=SU;BYDAY=${repeatString}"
        }
        Logger.logger.d("DDLReminderFragment", "rrule ${rRuleString}  date ${date}")

        activity?.let {
            val eventsUri = CalendarSyncUtils.EVENTS_URI
            // Deleting before inserting keeps repeated syncs from piling up duplicate events.
            CalendarSyncUtils.deleteEventsByOrganizer(it, uid)
            val ops = ArrayList<ContentProviderOperation>()
            val eventKv = ContentValues()
            eventKv.put("dtstart", startTime)
            // ISO 8601 duration of 180 seconds, used in place of an end time.
            eventKv.put("duration", "P180S")
            eventKv.put("title", contentDesc)
            eventKv.put("description", "Homework ddl reminder")
            var calendarId = -1L
            // Every calendar is queried without a filter, and the first row's _id becomes the
            // target calendar.
            val calendars = it.contentResolver.query(CalendarSyncUtils.CALENDARS_URI,
                    null, null,
                    null, null)
            // No calendar yet: create a local one before adding the event
            if (calendars == null || calendars.count < 1) {
                Logger.logger.d("CalendarUtils", "addHomeworkAccount")
                val accountKv = ContentValues()
                accountKv.put("account_name", "Homeworkapp")
                accountKv.put("account_type", "LOCAL")
                accountKv.put("name", "Homeworkapp")
                accountKv.put("calendar_displayName", "Homework")
                accountKv.put("calendar_color", Color.BLUE)
                accountKv.put("calendar_access_level", 700)
                accountKv.put("ownerAccount", "Homeworkapp")
                accountKv.put("visible", 1)
                accountKv.put("sync_events", 1)
                accountKv.put("calendar_timezone", TimeZone.getDefault().id)
                it.contentResolver.insert(CalendarSyncUtils.CALENDARS_URI, accountKv)
                calendars?.close()
                val reQuery = it.contentResolver.query(CalendarSyncUtils.CALENDARS_URI,
                        null, null,
                        null, null)
                if (reQuery != null && reQuery.moveToFirst()) {
                    calendarId = reQuery.getLong(reQuery.getColumnIndex("_id"))
                }
                reQuery?.close()
            } else {
                var id = -1L
                if (calendars.moveToFirst()) {
                    id = calendars.getLong(calendars.getColumnIndex("_id"))
                }
                calendarId = id
                calendars?.close()
            }
            eventKv.put("calendar_id", calendarId)
            eventKv.put("organizer", uid)
            eventKv.put("eventTimezone", android.icu.util.TimeZone.getDefault().id)
            eventKv.put("rrule", rRuleString)
            ContentProviderOperation.newInsert(eventsUri)
                    .withYieldAllowed(true)
                    .withValues(eventKv).build()
                    .apply {
                        ops.add(this)
                    }
            val remindersKv = ContentValues()
            remindersKv.put("method",
                    1)
            remindersKv.put("minutes",
                    5)
            // A reminder 5 minutes before the event. The back reference fills event_id from the
            // result of the event insert at index ops.size - 1 (0 here), so the reminder must be
            // added after the event.
            ContentProviderOperation.newInsert(CalendarSyncUtils.REMINDERS_URI)
                    .withYieldAllowed(true)
                    .withValues(remindersKv)
                    .withValueBackReference("event_id",
                            ops.size - 1).build()
                    .apply {
                        ops.add(this)
                    }
            // Both inserts go in one batch to the calendar provider authority, so the reminder can
            // take the new event's id.
            it.contentResolver.applyBatch("com.android.calendar", ops)
        }
    } else {
        // With the switch off, any synced events for this user are removed and nothing is added.
        activity?.let { CalendarSyncUtils.deleteEventsByOrganizer(it, uid) }
    }

}
