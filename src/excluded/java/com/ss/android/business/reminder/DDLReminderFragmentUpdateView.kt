/*
 * Fills DDLReminderFragment's reminder form from a fetched reminder setting and pushes the setting
 * back when the form ends up different. It first decides where the time, repeat days and title
 * come from. If the system calendar holds a non-deleted event whose organizer is the user's id
 * hash, they are read from that event. Otherwise they come from the setting's notify part, with
 * defaults. It then compares the shown values with the stored setting and sends a put request when
 * they differ, rewires the email switch, and resets settingsLoaded so the steps guarded by it run
 * only in a call made while it was true.
 */
package com.ss.android.business.reminder

import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.welsato.h.service.proto.Pb_I_Service
import com.welsato.h.user_settings.proto.PB_IUserSettings.GetReminderSettingResp
import com.ss.android.business.account.utils.AccountValidator
import com.ss.android.common.utility.extension.launchSafely
import com.ss.android.common.utility.keyboard.SoftHideKeyBoardUtil
import com.ss.android.common.utility.utils.CalendarSyncUtils
import com.ss.android.ui_standard.dialog.RepeatPickerDialog
import com.ss.android.ui_standard.widgets.EmailFixEditText
import java.util.Calendar

/**
 * Returns early when the fragment has no activity. Otherwise it writes reminderSetting,
 * repeatDays, calendarSyncEnabled and settingsLoaded and reaches views through requireView, so it
 * must only run while the fragment's view exists.
 */
internal fun DDLReminderFragment.updateViewState(setting: GetReminderSettingResp) {
    val activity = activity ?: return
    if (settingsLoaded) {
        // The calendar reload runs asynchronously in the fragment's lifecycleScope, so it may
        // finish after the rest of this method has filled the form.
        lifecycleScope.launchSafely {
            reloadCalendarSettings()
        }
    }
    reminderSetting = setting
    // The calendar flag only turns calendarSyncEnabled on, and only while settingsLoaded is true;
    // it is never turned off here.
    if (setting.calendar == 2) {
        if (settingsLoaded) {
            calendarSyncEnabled = true
        }
    }
    // A switch is checked only when its status equals 2, so a missing notify or email part leaves
    // it unchecked.
    requireView().findViewById<SwitchCompat>(R.id.sc_ddl_notification).isChecked =
        setting.notify?.status == 2
    requireView().findViewById<SwitchCompat>(R.id.sc_ddl_email).isChecked =
        setting.email?.status == 2
    // Replace the text without triggering the watcher
    view?.findViewById<EmailFixEditText>(R.id.ddl_sync_email_edittext)?.let { emailView ->
        emailView.removeTextChangedListener(emailWatcher)
        // A null address keeps whatever text the field already holds.
        setting.email?.emailAddr?.let { emailView.setText(it) }
        emailView.addTextChangedListener(emailWatcher)
    }
    // Without calendar permission no query is made and hasCalendar stays false, so the form is
    // filled from the stored setting instead.
    val hasPermission = hasCalendarPermission()
    var hasCalendar = false
    if (hasPermission) {
        val userId = getUserIdHash()
        val oldSelection = "deleted != 1 AND organizer = ?"
        val oldCursor = activity.contentResolver.query(
            CalendarSyncUtils.EVENTS_URI,
            null,
            oldSelection,
            arrayOf(userId),
            null,
        )
        if (oldCursor != null && oldCursor.count > 0) {
            hasCalendar = true
        }
        oldCursor?.close()
    }
    if (hasCalendar) {
        // Fill the form from the event already synced to the system calendar
        context?.let {
            val userId = getUserIdHash()
            val selection = "deleted != 1 AND organizer = ?"
            // Only the first matching row is read, so if several events match, the others are
            // ignored.
            val cursor = it.contentResolver.query(
                CalendarSyncUtils.EVENTS_URI,
                null,
                selection,
                arrayOf(userId),
                null,
            )
            if (cursor != null && cursor.count != 0) {
                if (cursor.moveToFirst()) {
                    val time = cursor.getLong(
                        cursor.getColumnIndex("dtstart"),
                    )
                    val title = cursor.getString(
                        cursor.getColumnIndex("title"),
                    )
                    var daysText = ""
                    val rrule = cursor.getString(
                        cursor.getColumnIndex("rrule"),
                    )
                    // dtstart is read in the device's local time zone. For example, an event at
                    // 9:05 gives hoursStr "9" and minuteStr ":05", which shows as "9:05".
                    val timeFormat = Calendar.getInstance().apply { timeInMillis = time }
                    var hours = timeFormat.get(Calendar.HOUR_OF_DAY)
                    val hoursStr = if (hours < 0) {
                        "0$hours"
                    } else {
                        hours.toString()
                    }
                    val minute = timeFormat.get(Calendar.MINUTE)
                    val minuteStr = if (minute < 10) {
                        ":0$minute"
                    } else {
                        ":$minute"
                    }
                    requireView().findViewById<GTextView>(R.id.tv_ddl_time).text =
                        hoursStr + minuteStr
                    this.activity?.run {
                        val days = mutableListOf<Int>()
                        // Repeat days come from the BYDAY part of the recurrence rule
                        rrule.split(";").forEach {
                            val rules = it.split("=")
                            if (rules.size > 1 && rules[0] == "BYDAY") {
                                daysText = rules[1]
                            }
                        }
                        daysText.split(",").forEach {
                            val i = DDLReminderFragment.dayCodeMap[it]
                            if (i != null) {
                                days.add(i)
                            }
                        }
                        val dayArray = days.toIntArray()
                        // repeatDays is replaced with the event's days even when none were
                        // recognised, which gives an empty array.
                        repeatDays = dayArray
                        requireView().findViewById<GTextView>(R.id.tv_ddl_repeat).text =
                            RepeatPickerDialog.formatSummary(this, dayArray)
                    }
                    // The watcher is removed around setText so that filling the field in code does
                    // not fire contentWatcher.
                    view?.findViewById<EditText>(R.id.ddl_content_reminder_edittext)?.let { contentView ->
                        contentView.removeTextChangedListener(contentWatcher)
                        if (title != null) {
                            contentView.setText(title)
                        }
                        contentView.addTextChangedListener(contentWatcher)
                    }
                }
                // The calendar switch is set without firing its listener and reflects only whether
                // the second query found a row.
                setCheckedSilently(requireView().findViewById(R.id.sc_ddl_calendar), true)
            } else {
                setCheckedSilently(requireView().findViewById(R.id.sc_ddl_calendar), false)
            }
            cursor?.close()
        }
    } else {
        view?.findViewById<EditText>(R.id.ddl_content_reminder_edittext)?.let { contentView ->
            contentView.removeTextChangedListener(contentWatcher)
            setting.notify?.title?.let { contentView.setText(it) }
            contentView.addTextChangedListener(contentWatcher)
        }
        if (setting.notify?.hourMinute != null) {
            requireView().findViewById<GTextView>(R.id.tv_ddl_time).text =
                setting.notify?.hourMinute
        } else {
            // When no hourMinute is stored, the time falls back to "8:00".
            requireView().findViewById<GTextView>(R.id.tv_ddl_time).text = "8:00"
        }
        // Missing or unparseable stored days fall back to a single day, 2. The summary is then
        // built from whichever array was chosen.
        repeatDays = parseRepeatDays(setting.notify?.days)
        if (repeatDays == null) {
            repeatDays = intArrayOf(
                2,
            )
        }
        repeatDays?.let {
            requireView().findViewById<GTextView>(R.id.tv_ddl_repeat).text =
                RepeatPickerDialog.formatSummary(activity, it)
        }
        // The calendar switch is forced off only when settingsLoaded is false.
        if (!settingsLoaded) {
            setCheckedSilently(requireView().findViewById(R.id.sc_ddl_calendar), false)
        }
    }
    // needUpdate is true when the stored and shown titles are both non-empty and differ, or when
    // the stored and shown times are both non-empty and differ. Otherwise the repeat days are
    // compared. If the stored days do not parse, oldDays is null, repeatDays holds the fallback
    // {2}, and the update is sent.
    reminderSetting?.let { reminder ->
        // Push the settings again when the shown values differ from the stored ones
        val needUpdate =
            if (!reminder.notify?.title.isNullOrEmpty() && requireView().findViewById<EditText>(
                    R.id.ddl_content_reminder_edittext,
                ).text.toString().isNotEmpty() &&
                reminder.notify?.title != requireView().findViewById<EditText>(
                    R.id.ddl_content_reminder_edittext,
                ).text.toString()
            ) {
                true
            } else if (!reminder.notify?.hourMinute.isNullOrEmpty() && requireView().findViewById<GTextView>(
                    R.id.tv_ddl_time,
                ).text.isNotEmpty() &&
                reminder.notify?.hourMinute != requireView().findViewById<GTextView>(
                    R.id.tv_ddl_time,
                ).text
            ) {
                true
            } else {
                val oldDays = parseRepeatDays(reminder.notify?.days)
                val newDays = repeatDays
                !(oldDays != null && newDays != null && oldDays.contentEquals(newDays))
            }
        if (needUpdate) {
            // The request is built from the current form state, so it carries the values just
            // filled in above.
            Pb_I_Service.putReminderSettingAsync(buildPutRequest(), SaveSettingsCallback(false, viewModel))
        }
    }
    // The listener is replaced on every call. Turning email on while the address fails validation
    // and the field lacks focus opens the keyboard on that field. Every toggle is tracked.
    view?.findViewById<SwitchCompat>(R.id.sc_ddl_email)?.setOnCheckedChangeListener { _, isChecked ->
        if (isChecked) {
            val emailView = requireView().findViewById<EmailFixEditText>(
                R.id.ddl_sync_email_edittext,
            )
            if (!AccountValidator.isValidEmail(
                    emailView.text.toString(),
                ) &&
                !emailView.isFocused
            ) {
                SoftHideKeyBoardUtil.showKeyboard(emailView)
            }
        }
        trackReminderStatus(trackParams.build())
    }
    // Cleared last, so the reload and calendarSyncEnabled steps above saw the incoming value.
    settingsLoaded = false
}
