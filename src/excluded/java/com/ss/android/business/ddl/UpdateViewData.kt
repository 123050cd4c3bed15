/*
 * Fills the deadline reminder screen from a GetReminderSettingResp and wires its controls. The
 * response is stored in reminderSetting first, then switches and the email field are set from it.
 * Time, title and repeat days come from the device calendar event when permission is granted and a
 * reminder exists for userIdHash; otherwise they come from the response's notify fields. The shown
 * values are then compared with the stored setting and resubmitted if they differ, and the
 * listeners are attached. isSyncPending is read throughout and cleared only at the very end.
 */
package com.ss.android.business.ddl

import com.renvenia.android.h.intelligence.R
import android.provider.CalendarContract
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.lifecycleScope
import com.welsato.h.user_settings.proto.PB_IUserSettings
import com.ss.android.ui_standard.dialog.RepeatPickerDialog
import com.ss.android.ui_standard.textview.FlatButton
import com.ss.android.ui_standard.widgets.EmailFixEditText
import core.common.base.feature.reminder.calendar.CalendarDdlReminderManager
import core.common.base.ui.widget.validate.EmailValidator
import core.common.base.ui.widget.view.setOnClickAction
import kotlinx.coroutines.launch
import java.util.Calendar

internal fun DDLReminderFragment.updateViewData(data: PB_IUserSettings.GetReminderSettingResp) {
        // Without a lifecycle activity nothing is updated, and isSyncPending keeps its value for
        // the next call.
        val activity = lifecycleActivity ?: return
        val rootView = requireView()
        if (isSyncPending) {
            // The pending request is synced with this fresh response in a coroutine started here,
            // before isSyncPending is cleared below.
            lifecycleScope.launch { syncPendingRequest(data) }
        }

        // Stored before the comparison further down, which reads reminderSetting.
        reminderSetting = data
        // calendarRequested is only ever set here, never cleared, and only while a sync is
        // pending.
        if (data.calendar == 2 && isSyncPending) {
            calendarRequested = true
        }
        rootView.findViewById<SwitchCompat>(R.id.sc_ddl_notification).let {
            it.isChecked = (data.notify?.status == 2)
        }
        rootView.findViewById<SwitchCompat>(R.id.sc_ddl_email).let {
            it.isChecked = (data.email?.status == 2)
        }
        rootView.findViewById<EmailFixEditText>(R.id.ddl_sync_email_edittext).let {
            val email = data.email

            it.setTextSilentlyOf(emailTextWatcher, email?.emailAddr)
        }

        // The calendar event wins over the server's notify fields only when both the permission
        // and an existing reminder are present.
        if (hasCalendarPermission() && CalendarDdlReminderManager.hasCalendarReminder(activity, userIdHash)) {
            context?.let {
                var cursor = CalendarDdlReminderManager.getCurrentCalendarReminderCursor(it, userIdHash)

                // A null or empty cursor unchecks the calendar switch. A non-empty cursor checks
                // it even if moveToFirst fails and no fields are filled.
                if (cursor != null && cursor.count != 0) {
                    if (cursor.moveToFirst()) {
                        // Only the first row of the cursor is read.
                        val dtStart = cursor.getLong(cursor.getColumnIndex(CalendarContract.Instances.DTSTART))
                        val title = cursor.getString(cursor.getColumnIndex(CalendarContract.Instances.TITLE))
                        val rrule = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.RRULE))

                        // The start time is split into hour and minute in the device's default
                        // time zone.
                        val calendar = Calendar.getInstance().apply { timeInMillis = dtStart }
                        val hour = calendar.get(Calendar.HOUR_OF_DAY)
                        val minute = calendar.get(Calendar.MINUTE)

                        var hourString = hour.toString()
                        if (hour < 0) hourString = "0$hourString"
                        // Only the minute is zero-padded. A 08:05 start gives "8:05" and 14:30
                        // gives "14:30", the same style as the "8:00" default below.
                        var time = if (minute < 10) "$hourString:0$minute" else  "$hourString:$minute"

                        rootView.findViewById<TextView>(R.id.tv_ddl_time).let {
                            it.text = time
                        }

                        getLifecycleActivity()?.let { activity ->
                            activity.let {
                                val list = arrayListOf<Int>()
                                var days = ""

                                // The repeat days come from the BYDAY part of the event's recurrence rule
                                val rruleArray = rrule.split(";")

                                // A later BYDAY part overwrites an earlier one. For example,
                                // "FREQ=WEEKLY;BYDAY=MO,WE" leaves days as "MO,WE".
                                rruleArray.forEach {
                                    val splitResult = it.split("=")
                                    if (splitResult.size > 1) {
                                        if (splitResult[0] == "BYDAY") {
                                            days = splitResult[1]
                                        }
                                    }
                                }

                                val arrays = days.split(",")
                                arrays.forEach {
                                    // Codes missing from DAY_CODE_TO_INDEX are dropped, and the
                                    // indices keep the order used in the rule.
                                    DAY_CODE_TO_INDEX[it]?.let { index -> list.add(index) }
                                }

                                // repeatDays now reflects the calendar event, so the day
                                // comparison below checks it against the saved notify days.
                                repeatDays = list.toIntArray()

                                repeatDays?.let { repeatDays ->
                                    rootView.findViewById<TextView>(R.id.tv_ddl_repeat).text = RepeatPickerDialog.show(activity, repeatDays)
                                }
                            }
                        }

                        // The watcher is detached around setText so that loading the title does
                        // not count as a user edit. A null title leaves the current text in place.
                        rootView.findViewById<EditText>(R.id.ddl_content_reminder_edittext)?.apply {
                            removeTextChangedListener(contentTextWatcher)
                            title?.let {
                                setText(it)
                            }
                            addTextChangedListener(contentTextWatcher)
                        }
                    }
                    rootView.findViewById<SwitchCompat>(R.id.sc_ddl_calendar).setCheckedSilently(true)
                } else {
                    rootView.findViewById<SwitchCompat>(R.id.sc_ddl_calendar).setCheckedSilently(false)
                }

                // The cursor is closed whether or not it had rows.
                cursor?.close()
            }
        } else {
            // Without a usable calendar reminder, the saved notify title, time and days fill the
            // views.
            val contentView = rootView.findViewById<EditText>(R.id.ddl_content_reminder_edittext)
            val title = data.notify?.title
            contentView.setTextSilentlyOf(contentTextWatcher, title)

            val time = rootView.findViewById<TextView>(R.id.tv_ddl_time)
            if (data.notify?.hourMinute != null) {
                time.text = data.notify?.hourMinute
            } else {
                // A missing hourMinute shows "8:00".
                time.text = "8:00"
            }

            val days = data.notify?.days
            // If the saved days convert to null, repeatDays falls back to intArrayOf(2).
            days.toIntArray()?.let {
                repeatDays = it
            } ?: let {
                repeatDays = intArrayOf(2)
            }

            repeatDays?.let {
                rootView.findViewById<TextView>(R.id.tv_ddl_repeat).text = RepeatPickerDialog.show(activity, it)
            }

            // While a sync is pending, the calendar switch keeps its current state.
            if (!isSyncPending) {
                rootView.findViewById<SwitchCompat>(R.id.sc_ddl_calendar).setCheckedSilently(false)
            }

        }

        // Submit again when the shown title, time or days differ from the saved setting
        val isNeedToSubmitSettings = reminderSetting?.run {
            // A title difference counts only when both the saved and the shown titles are
            // non-empty.
            val forceToSubmit = !notify?.title.isNullOrEmpty()
                    && rootView.findViewById<EditText>(R.id.ddl_content_reminder_edittext).text.toString().isNotEmpty()
                    && (notify?.title != rootView.findViewById<EditText>(R.id.ddl_content_reminder_edittext).text.toString())

            // The same rule applies to the time. A saved "08:00" against a calendar-derived "8:00"
            // differs, so it triggers a resubmit.
            val forceToSubmitTime = !notify?.hourMinute.isNullOrEmpty()
                    && rootView.findViewById<TextView>(R.id.tv_ddl_time).text.toString().isNotEmpty()
                    && (notify?.hourMinute != rootView.findViewById<TextView>(R.id.tv_ddl_time).text)

            // Any title, time or day mismatch triggers the resubmit.
            forceToSubmit || forceToSubmitTime
                    || !CalendarDdlReminderManager.equalsDays(this.notify?.days.toIntArray(), repeatDays)
        } ?: false

        if (isNeedToSubmitSettings) {
            // The request is built from the current view state, so it carries the calendar-derived
            // values.
            val wrapperReq = buildSaveRequest()
            viewModel().submitSettings(wrapperReq, false)
        }

        // With email enabled, clicking the switch on while the address is blank opens the input
        // dialog. A check change only refreshes the right text.
        if (isEmailEnabled()) {
            rootView.findViewById<SwitchCompat>(R.id.sc_ddl_email)
                ?.setOnClickAction {
                    val emailSwitch = rootView.findViewById<SwitchCompat>(R.id.sc_ddl_email)
                    if (emailSwitch != null) {
                        if (emailSwitch.isChecked) {
                            val isEmailTextEmpty = rootView.findViewById<EmailFixEditText>(R.id.ddl_sync_email_edittext)?.text.isNullOrBlank()
                            if (isEmailTextEmpty) {
                                showEmailInputDialog()
                            }
                        }
                    }

                }

            // setOnCheckedChangeListener holds one listener, so each call replaces the one set by
            // the previous update.
            rootView.findViewById<SwitchCompat>(R.id.sc_ddl_email)?.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                    updateRightTextStatus(tracker.hasChanged())
                }
            })
        } else {
            rootView.findViewById<SwitchCompat>(R.id.sc_ddl_email)?.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                    // Otherwise, turning the switch on with an invalid address brings up the
                    // keyboard on the email field, unless the field already has focus.
                    if (isChecked) {
                        if (!EmailValidator.isValid(rootView.findViewById<AppCompatEditText>(R.id.ddl_sync_email_edittext).text.toString())) {
                            if (!rootView.findViewById<EmailFixEditText>(R.id.ddl_sync_email_edittext).isFocused) {
                                keyboardUtil?.showKeyboard(rootView.findViewById<EmailFixEditText>(R.id.ddl_sync_email_edittext))
                            }
                        }
                    }

                    // The right text state follows tracker.hasChanged after every toggle, on or
                    // off.
                    updateRightTextStatus(tracker.hasChanged())
                }


            })
        }

        rootView.findViewById<FlatButton>(R.id.confirm)?.apply {
            this.setOnClickListener {
                lifecycleScope.launch {
                    // Nothing is saved when the input is invalid. After saving, the dirty flag is
                    // cleared and the reminder tutorial is marked as used.
                    if (isInputValid()) {
                        saveWithLoading()
                        viewModel().isDirtyLiveData().value = false
                        viewModel().setFeatureUsed(
                            PB_IUserSettings.FeatureType.ReminderTutorial,
                            PB_IUserSettings.UsedFlag.UsedYes
                        )
                    }
                }
            }
        }

        // This is cleared last, so every step above still sees the pending state of this call.
        isSyncPending = false
    }
