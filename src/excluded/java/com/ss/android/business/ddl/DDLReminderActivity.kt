/*
 * Runs the reminder settings screen: it fills a form of switches, a title, a time, repeat days and
 * an email from a GetReminderSettingResp, tracks edits to enable saving, and mirrors the reminder
 * into the device calendar. The view model is the data path. onCreate subscribes observers to its
 * load, usage, setting, save and error states, and buildSettingsRequest reads the form back into a
 * PutReminderSettingReq for putReminderSetting. All calendar work is keyed by getUserHash, so
 * hasEvent, queryEvent, addEvent and deleteEvent address the same event for one user or device.
 * The silent setters detach listeners around programmatic updates, so filling the form never
 * counts as an edit or re-triggers the calendar permission check.
 */
package com.ss.android.business.ddl

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import app.callbacks.ReminderObserver
import app.callbacks.SwitchClickListener
import app.main.base.business.model.ReminderViewModel
import app.main.base.business.reminder.ContentTouchListener
import app.main.base.business.reminder.DiscardClickAction
import app.main.base.business.reminder.EmailFocusChangeListener
import app.main.base.business.reminder.FeatureUsageObserver
import app.main.base.business.reminder.LeftIconClickAction
import app.main.base.business.reminder.LoadStateObserver
import app.main.base.business.reminder.OnlySaveClickAction
import app.main.base.business.reminder.RepeatLayoutClickAction
import app.main.base.business.reminder.SaveClickAction
import app.main.base.business.reminder.SaveReminderTask
import app.main.base.business.reminder.StartupTask
import app.main.base.business.reminder.SyncAndSaveClickAction
import app.main.base.business.reminder.TimeLayoutClickAction
import com.renvenia.android.h.intelligence.R
import app.main.base.business.shared.util.EmailValidator
import app.main.base.business.web.utils.SoftHideKeyBoardUtil
import app.main.base.common.utility.JsonUtils
import com.renvenia.android.h.intelligence.R as UtilityR
import app.main.base.common.utility.keyboard.KeyboardUtils
import logging.Logger
import app.main.base.common.utility.system.CalendarUtils
import app.main.base.common.utility.system.PermissionCancelListener
import app.main.base.common.utility.system.PermissionSettingsListener
import app.main.base.data.device.DeviceInfo
import app.main.base.data.settings.LocalSettings
import app.main.base.setClickAction
import app.main.base.ui.guide.Guide
import app.main.base.ui.widget.toast.ToastHelper
import app.sdk.account.core.delegate.BDAccountDelegate
import app.sdk.account.core.util.Md5Utils
import app.tracking.core.model.PageInfo
import app.tracking.core.model.TrackEvent
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.common.track.ITrackHandler
import com.welsato.h.model_user.proto.Model_User
import com.welsato.h.user_settings.proto.PB_IUserSettings
import com.ss.android.business.web.utils.KeyboardStateListener
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.flutter.IFlutterService
import com.ss.android.ui_standard.dialog.MessageDialog
import com.ss.android.ui_standard.dialog.RepeatPickerDialog
import com.ss.android.ui_standard.mask.GuideMask
import com.ss.android.ui_standard.toolbar.CommonToolBar
import com.ss.commonbusiness.context.load.BaseLoadActivity
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * Implements KeyboardStateListener so that SoftHideKeyBoardUtil, created at the end of onCreate,
 * can report keyboard hides back to this screen.
 */
class DDLReminderActivity : BaseLoadActivity(), KeyboardStateListener {

    /**
     * Also used by the companion helpers, which send requests through this same instance.
     */
    val model: ReminderViewModel by viewModels()
    lateinit var keyboardController: SoftHideKeyBoardUtil
    /**
     * Repeat days as numbers 1 to 7 in the scheme of weekdayToIndex and indexToWeekday, where 1 is
     * Sunday; a lone -1 means no repeat day, and null means nothing has been loaded yet by
     * updateView or loadCalendarEvent.
     */
    var selectedDays: IntArray? = null
    /**
     * Last response given to updateView, compared against the form there to decide whether the
     * shown values must be pushed back.
     */
    var reminderSetting: PB_IUserSettings.GetReminderSettingResp? = null
    /**
     * When true, the next updateView shows the guide, marks the tutorial as used and enables
     * saving; updateView sets it back to false at its end.
     */
    var needsTutorial: Boolean = false
    /**
     * Lets onBackPressed offer the sync-and-save dialog at most once per activity instance; after
     * that the plain save dialog is used.
     */
    var showCalendarAlert: Boolean = true
    /**
     * Set by the first edit through markChanged; while it is true, onBackPressed asks to save or
     * discard instead of closing.
     */
    var hasUnsavedChanges: Boolean = false
    /**
     * Request code given to requestPermissions; onRequestPermissionsResult checks the grant
     * results only for this code.
     */
    val permissionRequestCode: Int = 1
    /**
     * Calendar permissions still missing, cleared and refilled by every hasCalendarPermission call
     * on API 23 and up, then requested by ensureCalendarPermission and checked in
     * onRequestPermissionsResult.
     */
    val pendingPermissions: MutableList<String> = mutableListOf()

    /**
     * Runs on each check change of the calendar switch, on or off; if calendar permission is
     * missing, it starts the request and reverts the switch to off without re-entering itself, and
     * onRequestPermissionsResult sets the final state later.
     */
    val calendarCheckListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        Logger.info("DDLReminderActivity", "sc_ddl_calendar check changed")
        if (!ensureCalendarPermission(this)) {
            setCheckedSilently(buttonView, false)
        }
    }

    /**
     * Any change to the title field enables saving; setTextSilently and loadCalendarEvent detach
     * this watcher while they write stored data into the field.
     */
    val contentWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            Logger.info("DDLReminderActivity", "afterTextChanged $s")
            markChanged(true)
        }
    }

    /**
     * Like contentWatcher, marks the form changed on every edit; setTextSilently detaches it while
     * updateView writes the stored address.
     */
    val emailWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            if (s != null) {
                findViewById<EditText>(R.id.ddl_sync_email_edittext).setTextColor(resources.getColor(R.color.gray_02))
            }
            markChanged(true)
        }
    }

    /**
     * Creates the page info anew on each call and caches it in curPageInfo before returning it.
     */
    override fun getPageInfo(): PageInfo? {
        curPageInfo = PageInfo.create("reminder_page")
        return curPageInfo
    }

    /**
     * With unsaved edits, back only opens a dialog and the activity stays open; the click action
     * classes decide whether to save, discard or sync.
     */
    override fun onBackPressed() {
        if (hasUnsavedChanges) {
            val calendarSwitch = findViewById<SwitchCompat>(R.id.sc_ddl_calendar)
            // The sync offer appears only if the calendar switch is off, the offer has not been
            // shown yet, and calendar permission is already held.
            if (!calendarSwitch.isChecked && showCalendarAlert && hasCalendarPermission()) {
                MessageDialog(this)
                    .setMessage(getString(R.string.flutter_sync_and_save_calendar_content))
                    .setNegativeButton(getString(R.string.flutter_only_save), OnlySaveClickAction(this))
                    .setPositiveButton(getString(R.string.flutter_sync_and_save), SyncAndSaveClickAction(this))
                    .show()
                // Reports the sync alert as used and clears the flag, so this screen does not
                // offer the dialog again.
                model.markFeatureUsed(PB_IUserSettings.FeatureType.ReminderSyncCalendarAlert, PB_IUserSettings.UsedFlag.UsedYes)
                showCalendarAlert = false
            } else {
                MessageDialog(this)
                    .setMessage(getString(R.string.flutter_save_change_content))
                    .setNegativeButton(getString(R.string.flutter_discard), DiscardClickAction(this))
                    .setPositiveButton(getString(R.string.flutter_save), SaveClickAction(this))
                    .show()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Wires the toolbar, fields, switches and view-model observers, and starts StartupTask in the
     * lifecycle scope.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.business.ddl.DDLReminderActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        val toolBar = findViewById<CommonToolBar>(R.id.toolbar)
        if (toolBar != null) {
            toolBar.setLeftIconClick(LeftIconClickAction(this))
            toolBar.rightText.text = getString(R.string.flutter_save)
            toolBar.showRightText(true)
            // Saving stays disabled until the first edit or the tutorial enables it.
            setSaveButtonEnabled(false)
        }
        lifecycleScope.launch(block = StartupTask(this, null))

        val contentEditText = findViewById<EditText>(R.id.ddl_content_reminder_edittext)
        // Lets the title field scroll its text with touch.
        contentEditText.movementMethod = ScrollingMovementMethod.getInstance()
        contentEditText.addTextChangedListener(contentWatcher)
        contentEditText.setOnTouchListener(ContentTouchListener)

        val emailEditText = findViewById<EditText>(R.id.ddl_sync_email_edittext)
        val account = BDAccountDelegate.instance(BaseApplication.instance)
        // Prefills the email only for a logged-in user whose stored user info JSON holds an
        // address; otherwise the field keeps its layout text. The prefill runs before emailWatcher
        // is attached, so it does not mark the form changed.
        val email = if (account.isLogin()) {
            val userJson: String = LocalSettings.userInfoJson()
            val userInfo: Model_User.UserInfo? = if (userJson.isEmpty()) null
                                                 else JsonUtils.fromJson(userJson, Model_User.UserInfo::class.java)
            userInfo?.email ?: ""
        } else {
            ""
        }
        if (email.isNotEmpty()) {
            emailEditText.setText(email)
        }
        emailEditText.addTextChangedListener(emailWatcher)
        emailEditText.setOnFocusChangeListener(EmailFocusChangeListener(emailEditText, this))

        // Each switch gets its own SwitchClickListener index: 0 for calendar, 1 for email, 2 for
        // notification. Only the calendar switch also gets the permission-checking listener.
        val calendarSwitch = findViewById<SwitchCompat>(R.id.sc_ddl_calendar)
        if (calendarSwitch != null) {
            calendarSwitch.setOnCheckedChangeListener(calendarCheckListener)
            calendarSwitch.setOnClickListener(SwitchClickListener(0, this))
        }
        val emailSwitch = findViewById<SwitchCompat>(R.id.sc_ddl_email)
        if (emailSwitch != null) {
            emailSwitch.setOnClickListener(SwitchClickListener(1, this))
        }
        val notificationSwitch = findViewById<SwitchCompat>(R.id.sc_ddl_notification)
        if (notificationSwitch != null) {
            notificationSwitch.setOnClickListener(SwitchClickListener(2, this))
        }
        val timeLayout = findViewById<ConstraintLayout>(R.id.rl_ddl_content_time)
        timeLayout.setClickAction(TimeLayoutClickAction(this))
        val repeatLayout = findViewById<ConstraintLayout>(R.id.rl_ddl_content_repeat)
        repeatLayout.setClickAction(RepeatLayoutClickAction(this))

        // ReminderObserver is shared by three streams and told apart by its index: 0 for the
        // setting, 1 for saving, 2 for errors.
        model.loadState().observe(this, LoadStateObserver(this))
        model.featureUsage().observe(this, FeatureUsageObserver(this))
        model.reminderSetting().observe(this, ReminderObserver(0, this))
        model.saveState().observe(this, ReminderObserver(1, this))
        model.errorState().observe(this, ReminderObserver(2, this))
        // Created last and registered as the keyboard listener; the task posted in onStart uses
        // it, so it must exist by then.
        keyboardController = SoftHideKeyBoardUtil(this).apply { listener = this@DDLReminderActivity }
        ActivityAgent.onTrace("com.ss.android.business.ddl.DDLReminderActivity", "onCreate", false)
    }

    /**
     * Retries by asking the model to fetch the reminder setting again.
     */
    override fun onReload() {
        model.loadReminderSetting()
    }

    /**
     * Each pending permission is looked up by name in the result arrays. The first one not
     * granted, or a malformed result such as an empty array from a cancelled request, ends the
     * loop with allGranted false.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        var allGranted = true
        if (permissionRequestCode == requestCode) {
            for (perm in pendingPermissions) {
                var granted = false
                if (permissions.isNotEmpty() && permissions.size == grantResults.size) {
                    val idx = permissions.indexOf(perm)
                    if (idx < 0) {
                        Logger.error("PermissionUtils", "index\u3000invalid.")
                    } else {
                        granted = grantResults[idx] == PackageManager.PERMISSION_GRANTED
                    }
                } else {
                    Logger.error("PermissionUtils", "params error,permission:$perm | $permissions")
                }
                if (!granted) {
                    allGranted = false
                    break
                }
            }
        }
        // Clears the first-request flag, so later denials go through the rationale check in
        // ensureCalendarPermission.
        LocalSettings.setFirstCalendarPermissionRequest(false)
        val calendarSwitch = findViewById<SwitchCompat>(R.id.sc_ddl_calendar)
        // The switch follows the outcome without re-running calendarCheckListener; when granted,
        // updateCalendarData writes the event for the now checked switch.
        setCheckedSilently(calendarSwitch, allGranted)
        if (allGranted) {
            updateCalendarData()
        }
    }

    /**
     * Drops focus from both text fields once the keyboard is hidden.
     */
    override fun onSoftKeyboardHide() {
        findViewById<EditText>(R.id.ddl_content_reminder_edittext).clearFocus()
        findViewById<EditText>(R.id.ddl_sync_email_edittext).clearFocus()
    }

    override fun onSoftKeyboardShow() {}

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.business.ddl.DDLReminderActivity", "onStart", true)
        super.onStart()
        // post defers the check until the queued view work has run; the keyboard is shown only if
        // the email field holds focus and is hidden otherwise.
        findViewById<EditText>(R.id.ddl_sync_email_edittext).post {
            val emailEditText = findViewById<EditText>(R.id.ddl_sync_email_edittext)
            if (emailEditText.hasFocus()) {
                keyboardController.showKeyboard(emailEditText)
            } else {
                KeyboardUtils.hideKeyboard(this)
            }
        }
        ActivityAgent.onTrace("com.ss.android.business.ddl.DDLReminderActivity", "onStart", false)
    }

    override fun getLayoutId(): Int? {
        return R.layout.flutter_ddl_reminder_layout
    }

    override fun getLoadContentView(): View {
        return findViewById<ConstraintLayout>(R.id.ddl_child)
    }

    /**
     * Below API 23 it returns true without touching pendingPermissions. From 23 up it clears and
     * refills that list with each missing calendar permission (0 is
     * PackageManager.PERMISSION_GRANTED) and returns true only when the list is empty.
     */
    fun hasCalendarPermission(): Boolean {
        var granted = true
        if (Build.VERSION.SDK_INT >= 23) {
            pendingPermissions.clear()
            if (checkSelfPermission("android.permission.READ_CALENDAR") != 0) {
                pendingPermissions.add("android.permission.READ_CALENDAR")
            }
            if (checkSelfPermission("android.permission.WRITE_CALENDAR") != 0) {
                pendingPermissions.add("android.permission.WRITE_CALENDAR")
            }
            granted = pendingPermissions.isEmpty()
            if (granted) {
                Logger.info("DDLReminderActivity", "checkCalendarPermission granted")
            }
        }
        return granted
    }

    /**
     * Removes the listener around the change so programmatic updates do not start a permission
     * request; it always reattaches calendarCheckListener, and every call in this class passes the
     * calendar switch.
     */
    fun setCheckedSilently(button: CompoundButton, state: Boolean) {
        button.setOnCheckedChangeListener(null)
        button.isChecked = state
        button.setOnCheckedChangeListener(calendarCheckListener)
    }

    /**
     * A null text leaves the field as it was; in either case the watcher is detached during the
     * write, so loading data does not mark the form changed.
     */
    fun setTextSilently(editText: EditText, watcher: TextWatcher, text: String?) {
        editText.removeTextChangedListener(watcher)
        if (text != null) {
            editText.setText(text)
        }
        editText.addTextChangedListener(watcher)
    }

    /**
     * When enabled, shows the save text in common_color_FF2D2D and launches SaveReminderTask on
     * tap; when disabled, shows gray_03 and installs NoOpCallback so taps do nothing. Does nothing
     * if the layout has no toolbar.
     */
    fun setSaveButtonEnabled(enabled: Boolean) {
        val toolBar = findViewById<CommonToolBar>(R.id.toolbar)
        if (toolBar != null) {
            if (enabled) {
                toolBar.rightText.setTextColor(toolBar.resources.getColor(R.color.common_color_FF2D2D))
                toolBar.setRightTextClick {
                    lifecycleScope.launch(block = SaveReminderTask(this@DDLReminderActivity, null))
                }
            } else {
                toolBar.rightText.setTextColor(toolBar.resources.getColor(R.color.gray_03))
                toolBar.setRightTextClick(NoOpCallback)
            }
        }
    }

    /**
     * Acts only when the flag flips, and only a flip to true touches the button, so passing false
     * clears the flag but leaves the save text as it is.
     */
    fun markChanged(changed: Boolean) {
        if (hasUnsavedChanges != changed) {
            hasUnsavedChanges = changed
            if (changed) {
                setSaveButtonEnabled(changed)
            }
        }
    }

    /**
     * Applies a loaded setting in a lifecycle coroutine. Switches and email come straight from
     * resp, while title, time and repeat come from an existing calendar event if there is one,
     * else from resp with the defaults 8:00 and [2]. It then saves the form when it no longer
     * matches resp and finally installs the email switch listener.
     */
    fun updateView(resp: PB_IUserSettings.GetReminderSettingResp) {
        lifecycleScope.launch {
            if (needsTutorial) {
                lifecycleScope.launch {
                    showGuide()
                    model.markFeatureUsed(PB_IUserSettings.FeatureType.ReminderTutorial, PB_IUserSettings.UsedFlag.UsedYes)
                    setSaveButtonEnabled(true)
                }
            }

            reminderSetting = resp

            val notificationSwitch = findViewById<SwitchCompat>(R.id.sc_ddl_notification)
            // A status of 2 turns a switch on; anything else, including a missing setting, turns
            // it off. buildSettingsRequest writes the same 2 or 1 back.
            notificationSwitch.isChecked = resp.notify?.status == 2

            val emailSwitch = findViewById<SwitchCompat>(R.id.sc_ddl_email)
            emailSwitch.isChecked = resp.email?.status == 2

            val emailEditText = findViewById<EditText>(R.id.ddl_sync_email_edittext)
            setTextSilently(emailEditText, emailWatcher, resp.email?.emailAddr)

            // An existing calendar event takes precedence over the stored setting
            if (hasCalendarPermission() && CalendarUtils.hasEvent(this@DDLReminderActivity, getUserHash())) {
                loadCalendarEvent()
            } else {
                val contentEditText = findViewById<EditText>(R.id.ddl_content_reminder_edittext)
                setTextSilently(contentEditText, contentWatcher, resp.notify?.title)
                if (resp.notify?.hourMinute != null) {
                    findViewById<TextView>(R.id.tv_ddl_time).text = resp.notify?.hourMinute
                } else {
                    findViewById<TextView>(R.id.tv_ddl_time).text = "8:00"
                }
                // Missing days fall back to [2], which indexToWeekday maps to MO.
                selectedDays = toDayArray(resp.notify?.days)
                if (selectedDays == null) {
                    selectedDays = intArrayOf(2)
                }
                selectedDays?.let {
                    findViewById<TextView>(R.id.tv_ddl_repeat).text = RepeatPickerDialog.getRepeatText(this@DDLReminderActivity, it)
                }
                // During the tutorial the calendar switch is left as it is.
                if (!needsTutorial) {
                    setCheckedSilently(findViewById<SwitchCompat>(R.id.sc_ddl_calendar), false)
                }
            }

            // Save only when the shown values differ from the stored setting
            var updateFromServer = true
            // Example: stored title "Read", time 8:00, days [2]. If a calendar event put "Study"
            // into the title field, the title check exits early, updateFromServer stays true, and
            // the form is saved. An empty stored or shown value skips its check, so the day
            // comparison then decides on its own.
            val setting = reminderSetting
            if (setting != null) {
                run check@{
                    val resultTitle = setting.notify?.title
                    if (!resultTitle.isNullOrEmpty()) {
                        val contentText = findViewById<EditText>(R.id.ddl_content_reminder_edittext).text.toString()
                        if (contentText.isNotEmpty() && setting.notify?.title != contentText) {
                            return@check
                        }
                    }
                    val resultTime = setting.notify?.hourMinute
                    if (!resultTime.isNullOrEmpty()) {
                        val timeView = findViewById<TextView>(R.id.tv_ddl_time)
                        if (timeView.text.toString().isNotEmpty() && setting.notify?.hourMinute != timeView.text) {
                            return@check
                        }
                    }
                    if (CalendarUtils.isSameDays(toDayArray(setting.notify?.days), selectedDays)) {
                        updateFromServer = false
                    }
                }
            } else {
                updateFromServer = false
            }
            if (updateFromServer) {
                model.putReminderSetting(buildSettingsRequest(), false)
            }

            // Attached after the stored state is applied, so setting the switch from resp on the
            // first load does not open the keyboard; afterwards, turning it on with an invalid
            // address shows the keyboard for the email field.
            findViewById<SwitchCompat>(R.id.sc_ddl_email).setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    val emailEdit = findViewById<EditText>(R.id.ddl_sync_email_edittext)
                    if (!EmailValidator.isValid(emailEdit.text.toString())) {
                        val emailEditFocus = findViewById<EditText>(R.id.ddl_sync_email_edittext)
                        if (!emailEditFocus.isFocused) {
                            keyboardController.showKeyboard(findViewById<EditText>(R.id.ddl_sync_email_edittext))
                        }
                    }
                }
            }
            // Cleared at the end, so the guide is shown for one response only.
            needsTutorial = false
        }
    }

    /**
     * Narrows each Long to Int, so [2L, 6L] gives [2, 6]; null stays null so callers can apply
     * their own default.
     */
    fun toDayArray(list: List<Long>?): IntArray? {
        if (list != null) {
            val days = IntArray(list.size)
            for (i in 0 until list.size) {
                days[i] = list[i].toInt()
            }
            return days
        }
        return null
    }

    /**
     * Copies the start time, BYDAY days and title of the first event stored under the user hash
     * into the form. The calendar switch ends checked whenever a non-empty cursor comes back and
     * unchecked otherwise, and the cursor is closed at the end.
     */
    fun loadCalendarEvent() {
        val cursor = CalendarUtils.queryEvent(this, getUserHash())
        if (cursor != null && cursor.count != 0) {
            if (cursor.moveToFirst()) {
                val dtStart = cursor.getLong(cursor.getColumnIndex("dtstart"))
                val title = cursor.getString(cursor.getColumnIndex("title"))
                val rRule = cursor.getString(cursor.getColumnIndex("rrule"))
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = dtStart
                // 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE; minutes below 10 get a
                // leading zero, so 8 and 5 become 8:05.
                val rawHour = calendar.get(11)
                val rawMin = calendar.get(12)
                val hourStr = if (rawHour < 0) "0$rawHour" else (rawHour).toString()
                val timeStr = if (rawMin < 10) "$hourStr:0$rawMin" else "$hourStr:$rawMin"
                findViewById<TextView>(R.id.tv_ddl_time).text = timeStr

                // parse rrule days
                val dayList = mutableListOf<Int>()
                // For the rule FREQ=WEEKLY;WKST=SU;BYDAY=MO,FR the value MO,FR becomes [2, 6];
                // unknown codes are dropped, and a rule without BYDAY gives an empty array.
                var bydayStr = ""
                for (item in rRule.split(";")) {
                    val kv = item.split("=")
                    if (kv.size > 1 && kv[0] == "BYDAY") {
                        bydayStr = kv[1]
                    }
                }
                bydayStr.split(",").forEach { dayStr ->
                    weekdayToIndex[dayStr]?.let { dayList.add(it) }
                }
                selectedDays = dayList.toIntArray()
                selectedDays?.let {
                    findViewById<TextView>(R.id.tv_ddl_repeat).text = RepeatPickerDialog.getRepeatText(this@DDLReminderActivity, it)
                }
                val contentField = findViewById<EditText>(R.id.ddl_content_reminder_edittext)
                // The title is written with contentWatcher detached, so loading the event does not
                // count as an edit.
                contentField.removeTextChangedListener(contentWatcher)
                if (title != null) {
                    contentField.setText(title)
                }
                contentField.addTextChangedListener(contentWatcher)
            }
            setCheckedSilently(findViewById<SwitchCompat>(R.id.sc_ddl_calendar), true)
        } else {
            setCheckedSilently(findViewById<SwitchCompat>(R.id.sc_ddl_calendar), false)
        }
        cursor?.close()
    }

    /**
     * Reads the current form into a request: each switch becomes 2 when checked and 1 otherwise,
     * and a blank title becomes the default title string.
     */
    fun buildSettingsRequest(): PB_IUserSettings.PutReminderSettingReq {
        val req = PB_IUserSettings.PutReminderSettingReq()
        val calendarSwitch = findViewById<SwitchCompat>(R.id.sc_ddl_calendar)
        req.calendar = if (calendarSwitch.isChecked) 2 else 1

        val notify = PB_IUserSettings.NotifySetting()
        val contentField = findViewById<EditText>(R.id.ddl_content_reminder_edittext)
        notify.title = contentField.text.toString()
        if (notify.title.trim().isEmpty()) {
            notify.title = getString(R.string.flutter_reminder_ddl_title_edit_default)
        }
        notify.days = mutableListOf()
        selectedDays?.let { days ->
            for (dayIdx in days) {
                notify.days.add(dayIdx.toLong())
            }
        }
        // An empty day list is sent as [-1], the same marker updateCalendarData reads as no repeat
        // day.
        if (notify.days.size == 0) {
            notify.days.add(-1L)
        }
        notify.hourMinute = findViewById<TextView>(R.id.tv_ddl_time).text.toString()
        val notificationSwitch = findViewById<SwitchCompat>(R.id.sc_ddl_notification)
        notify.status = if (notificationSwitch.isChecked) 2 else 1
        req.notify = notify

        val emailSetting = PB_IUserSettings.EmailSetting()
        val emailSwitch = findViewById<SwitchCompat>(R.id.sc_ddl_email)
        emailSetting.status = if (emailSwitch.isChecked) 2 else 1
        val emailField = findViewById<EditText>(R.id.ddl_sync_email_edittext)
        val emailValue = emailField.text.toString()
        // An address that fails EmailValidator is left out; the visible email switch is turned off
        // as well, so the form matches the status 1 that is sent.
        if (EmailValidator.isValid(emailValue)) {
            emailSetting.emailAddr = emailValue
        } else {
            val emailSw = findViewById<SwitchCompat>(R.id.sc_ddl_email)
            emailSw.isChecked = false
            emailSetting.status = 1
        }
        req.email = emailSetting
        return req
    }

    /**
     * Builds two highlights, one over the title section and one over the sync section, and
     * attaches a GuideMask to the decor view. When the guide finishes, calendar permission is
     * checked, and if it is held, the calendar event is written and read back into the form.
     */
    fun showGuide() {
        val guides = mutableListOf<Guide.Highlight>()
        val topGuide = Guide.Highlight(findViewById<ConstraintLayout>(R.id.rl_ddl_content))
        topGuide.layoutRes = R.layout.flutter_guide_dialog_top_arrow_layout
        // Converts 20 and 16 dp to pixels with rounding: density 2.75 gives 55.5 and 44.5,
        // truncated to 55 and 44.
        topGuide.offsetX = (BaseApplication.instance.resources.displayMetrics.density * 20f + 0.5f).toInt()
        topGuide.offsetY = (BaseApplication.instance.resources.displayMetrics.density * 16f + 0.5f).toInt()
        topGuide.gravity = 2
        guides.add(topGuide)

        val bottomGuide = Guide.Highlight(findViewById<ConstraintLayout>(R.id.rl_ddl_sync_content))
        bottomGuide.layoutRes = R.layout.flutter_guide_dialog_bottom_arrow_layout
        bottomGuide.offsetX = (BaseApplication.instance.resources.displayMetrics.density * 20f + 0.5f).toInt()
        bottomGuide.offsetY = (BaseApplication.instance.resources.displayMetrics.density * 16f + 0.5f).toInt()
        bottomGuide.gravity = 1
        guides.add(bottomGuide)

        val params = Guide.Builder().apply {
            highlights = guides
            context = this@DDLReminderActivity
            outsideTouchable = true
            cancelable = true
            maskColor = 0x33000000
        }

        // The mask is attached directly to the window's decor view
        val container = params.context.window?.decorView as FrameLayout
        val guide = Guide()
        val mask = GuideMask(params.context)
        mask.setGuideParams(params)
        mask.setGuideListener(guide)
        guide.mask = mask
        guide.container = container
        guide.masks.add(mask)
        guide.listener = object : GuideMask.GuideListener {
            override fun onFinish() {
                if (ensureCalendarPermission(this@DDLReminderActivity)) {
                    updateCalendarData()
                    loadCalendarEvent()
                }
            }

            override fun onNext(index: Int) {}
        }
        val currentMask = guide.mask
        if (currentMask != null) {
            guide.container?.addView(currentMask)
        }
    }

    /**
     * Writes the reminder as a calendar event when the calendar switch is on and deletes the
     * user's event when it is off. The start is today at the form time if today is a repeat day,
     * else the next repeat day later in this week, else the first repeat day one week on.
     */
    fun updateCalendarData() {
        lifecycleScope.launch {
            val userHash = getUserHash()
            val calendarSwitch = findViewById<SwitchCompat>(R.id.sc_ddl_calendar)
            if (calendarSwitch.isChecked) {
                val beginTime = Calendar.getInstance()
                // With Sunday as the first day, setting field 7 (DAY_OF_WEEK) picks a day in the
                // Sunday-to-Saturday week that contains today.
                beginTime.firstDayOfWeek = 1
                val hourMin = findViewById<TextView>(R.id.tv_ddl_time).text
                val timeParts = hourMin.split(":")
                // The time text must split at ':' into exactly two parts, such as 8:00; otherwise
                // a toast is shown and nothing is written.
                if (timeParts.size != 2) {
                    ToastHelper.with(this@DDLReminderActivity).show("time is invalid")
                    return@launch
                }
                val h = timeParts[0].toInt()
                val m = timeParts[1].toInt()
                // Fields 11 and 12 are HOUR_OF_DAY and MINUTE, and field 6 is DAY_OF_YEAR; the
                // DAY_OF_WEEK numbers 1 to 7 from Sunday match selectedDays.
                beginTime.set(11, h)
                beginTime.set(12, m)
                val todayDow = beginTime.get(7)
                val contentField = findViewById<EditText>(R.id.ddl_content_reminder_edittext)
                var title = contentField.text.toString()
                if (title.trim().isEmpty()) {
                    title = getString(R.string.flutter_reminder_ddl_title_edit_default)
                }
                var isCurrentDayScheduled = false
                var earliestFutureDay = -1
                var ruleStr = ""
                val days = selectedDays
                if (days != null) {
                    // A single negative entry means no repeat day was chosen
                    if (days.isNotEmpty() && (days.size != 1 || days[0] >= 0)) {
                        // Example: on a Wednesday (4) with days [2, 6], ruleStr becomes MO,FR once
                        // the trailing comma is cut. Today is not scheduled and earliestFutureDay
                        // is 6, so the event starts this Friday.
                        for (dayIdx in days) {
                            indexToWeekday[dayIdx]?.let { ruleDay ->
                                ruleStr = "$ruleStr$ruleDay,"
                            }
                            if (todayDow == dayIdx) {
                                isCurrentDayScheduled = true
                            } else if (dayIdx > todayDow && (earliestFutureDay == -1 || dayIdx < earliestFutureDay)) {
                                earliestFutureDay = dayIdx
                            }
                        }
                        if (ruleStr.isNotEmpty()) {
                            ruleStr = ruleStr.substring(0, ruleStr.length - 1)
                        }
                    } else {
                        // For [-1] or an empty array, today counts as scheduled and ruleStr stays
                        // empty, so a single event today is written with an empty rule.
                        isCurrentDayScheduled = true
                    }
                }
                if (!isCurrentDayScheduled) {
                    // Example: on a Wednesday with days [2] no later day exists, so the date moves
                    // to this week's Monday and then 7 days on, to the next Monday; with
                    // selectedDays null it uses day 1, which lands on the coming Sunday.
                    if (earliestFutureDay != -1) {
                        beginTime.set(7, earliestFutureDay)
                    } else {
                        val firstDay = selectedDays?.get(0) ?: 1
                        beginTime.set(7, firstDay)
                        beginTime.set(6, beginTime.get(6) + 7)
                    }
                }
                val dtStart = beginTime.timeInMillis
                val rRule = if (ruleStr.isNotEmpty()) {
                    "FREQ=WEEKLY;WKST=SU;BYDAY=$ruleStr"
                } else {
                    ""
                }
                Logger.info("DDLReminderActivity", "rrule $rRule  date $beginTime")
                // Passes the user hash, so hasEvent, queryEvent and deleteEvent can find this
                // event later.
                CalendarUtils.addEvent(this@DDLReminderActivity, title, dtStart, "P180S", rRule, userHash)
            } else {
                CalendarUtils.deleteEvent(this@DDLReminderActivity, userHash)
            }
        }
    }

    /**
     * Uses the userID from the Flutter service's user info, falls back to the device id when it is
     * missing, empty or 0, and to the literal 0 if that is null too; the MD5 hex digest of the
     * result keys the calendar event.
     */
    fun getUserHash(): String {
        var userId: String = ClaymoreServiceLoader.b(IFlutterService::class.java)
            .getUserInfo()["userID"]
            ?.toString() ?: "0"
        if (userId.isEmpty() || userId == "0") {
            userId = DeviceInfo.deviceId ?: "0"
        }
        return Md5Utils.hexDigest(userId)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.business.ddl.DDLReminderActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.business.ddl.DDLReminderActivity", "onResume", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.business.ddl.DDLReminderActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    companion object {
        /**
         * Maps BYDAY codes to the day numbers used by selectedDays, with 1 as Sunday as in
         * Calendar.DAY_OF_WEEK; indexToWeekday is its inverse.
         */
        private val weekdayToIndex = mapOf(
            "SU" to 1,
            "MO" to 2,
            "TU" to 3,
            "WE" to 4,
            "TH" to 5,
            "FR" to 6,
            "SA" to 7)

        val indexToWeekday = mapOf(
            1 to "SU",
            2 to "MO",
            3 to "TU",
            4 to "WE",
            5 to "TH",
            6 to "FR",
            7 to "SA")

        fun start(context: Context) {
            context.startActivity(Intent(context, DDLReminderActivity::class.java))
        }

        /**
         * Builds the request first, which may turn the email switch off for an invalid address, so
         * the tracked is_email matches what is sent. It then sends reminder_save_click with 1 or 0
         * flags, the time, the repeat text and the title, and hands the request to the model.
         */
        @JvmStatic
        fun saveReminder(activity: DDLReminderActivity) {
            val req = activity.buildSettingsRequest()
            val days = activity.selectedDays ?: intArrayOf()
            var title = req.notify.title
            if (title == null || title.isEmpty()) {
                title = activity.getString(R.string.flutter_reminder_ddl_title_edit_default)
            }
            val isCalendar = activity.findViewById<SwitchCompat>(R.id.sc_ddl_calendar).isChecked
            val isEmail = activity.findViewById<SwitchCompat>(R.id.sc_ddl_email).isChecked
            val time = activity.findViewById<TextView>(R.id.tv_ddl_time).text.toString()
            val isNotification = activity.findViewById<SwitchCompat>(R.id.sc_ddl_notification).isChecked
            val params = arrayOf(
                "notification" to (if (isNotification) "1" else "0"),
                "time" to time,
                "repeat" to RepeatPickerDialog.getRepeatText(activity, days),
                "is_email" to (if (isEmail) "1" else "0"),
                "is_sync_calendar" to (if (isCalendar) "1" else "0"),
                "task_title" to title
            )
            val event = TrackEvent.create("reminder_save_click")
            for ((key, value) in params) {
                if (value != null) {
                    event.data.params[key] = value
                }
            }
            event.send(activity as ITrackHandler)
            activity.model.putReminderSetting(req)
        }

        /**
         * Returns whether calendar permission was already held, never the result of a request,
         * which arrives later in onRequestPermissionsResult. On the first request, or when every
         * missing permission still shows a rationale, it asks the system; otherwise it shows a
         * dialog that leads to the settings and asks nothing.
         */
        @JvmStatic
        fun ensureCalendarPermission(activity: DDLReminderActivity): Boolean {
            val hasPermission = activity.hasCalendarPermission()
            if (!hasPermission && Build.VERSION.SDK_INT >= 23) {
                if (!LocalSettings.isFirstCalendarPermissionRequest()) {
                    var allShowRationale = true
                    for (perm in activity.pendingPermissions) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                            allShowRationale = false
                            break
                        }
                    }
                    // A permission that no longer shows a rationale can only be granted in the settings
                    if (!allShowRationale) {
                        // any() repeats the check of the loop above, so on this path it finds the
                        // same permission and the dialog is shown.
                        val deniedForever = activity.pendingPermissions.any {
                            !ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
                        }
                        if (deniedForever) {
                            val dialogBuilder = AlertDialog.Builder(activity)
                            dialogBuilder.setMessage(UtilityR.string.utility_permission_content)
                                .setTitle(UtilityR.string.utility_permission_title)
                                .setNegativeButton(UtilityR.string.utility_cancel, PermissionCancelListener)
                                .setPositiveButton(UtilityR.string.utility_ok, PermissionSettingsListener(activity))
                            val dialog = dialogBuilder.create()
                            dialog.show()
                        }
                        return hasPermission
                    }
                }
                activity.requestPermissions(
                    activity.pendingPermissions.toTypedArray(),
                    activity.permissionRequestCode
                )
            }
            return hasPermission
        }
    }
}
