/*
 * Shows and saves the user's deadline reminder settings. loadData asks the service for the current
 * setting, and its callback fills ReminderViewModel, whose LiveData observers then set the time,
 * the repeat days and the three switches. Text watchers, the time picker and the listeners call
 * markEdited, which turns on the toolbar save action. Saving, or leaving with changes, goes
 * through dialogs that can offer calendar sync once per fragment instance. After that,
 * saveSettingsAndTracker checks calendar permission, builds the request from the views, logs a
 * tracking event and sends the request. System back presses go to handleBackPressed through a
 * dispatcher callback that is added in onAttach and removed in onDetach.
 */
package com.ss.android.business.reminder

import android.Manifest
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.CompoundButton
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.callbacks.MessageSink
import ui.click.setOnClickBlock
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.dialog.GDialogTemplates
import com.bytedance.sdk.account.utils.Md5Utils
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.PageInfo
import com.welsato.h.service.proto.Pb_I_Service
import com.welsato.h.user_settings.proto.PB_IUserSettings
import com.ss.android.business.account.utils.AccountValidator
import com.ss.android.common.utility.context.PermissionHandlerHost
import com.ss.android.common.utility.extension.getColor
import com.ss.android.common.utility.extension.getString as getResString
import com.ss.android.common.utility.extension.launchSafely
import com.ss.android.common.utility.extension.FragmentParam
import com.ss.android.common.utility.keyboard.KeyboardVisibilityListener
import com.ss.android.common.utility.keyboard.SoftHideKeyBoardUtil
import com.ss.android.common.utility.utils.PermissionUtils
import com.ss.android.common.utility.utils.getPermissions
import com.ss.android.ui_standard.dialog.RepeatPickerDialog
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.ss.common.ehiaccount.provider.AccountProvider
import com.ss.commonbusiness.context.load.CommonLoadState
import com.ss.commonbusiness.context.track.EventTracker
import kotlinx.parcelize.Parcelize
import identity.IdentityStore
import kotlinx.android.synthetic.main.flutter_ddl_reminder_layout.*
import kotlinx.coroutines.launch
import logging.AppLog
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Also receives keyboard show and hide events from SoftHideKeyBoardUtil, which are used to clear
 * focus from the two text fields when the keyboard closes.
 */
class DDLReminderFragment: MessageSink(), KeyboardVisibilityListener  {
    /**
     * Invoked to leave the page after a discard or a save from the back flow; if it is null, those
     * paths do nothing and the page stays open.
     */
    var backCallback: (() -> Unit)? = null
    val scene: String = "main"

    /**
     * Holds the day numbers from the loaded setting, converted by toIntArray; it stays null until
     * the setting arrives or the repeat picker sets it, and null is saved as no days.
     */
    var repeatDays: IntArray? = null
    val viewModel = ReminderViewModel()
    var softKeyBoardUtil: SoftHideKeyBoardUtil? = null
    var reminderSetting: PB_IUserSettings.GetReminderSettingResp? = null
    var settingsLoaded: Boolean = false
    /**
     * Mirrors the server's calendar flag; tryWriteToCalendar goes on to the permission request
     * when this is true or when permission is already held.
     */
    var calendarSyncEnabled: Boolean = false
    /**
     * Set to false right after the calendar sync dialog is shown from either the back path or the
     * save path, so the dialog appears at most once per fragment instance.
     */
    var shouldPromptCalendarSync: Boolean = true

    /**
     * Created enabled, so while it is registered every system back press runs handleBackPressed
     * instead of the default pop.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackPressed()
        }
    }

    /**
     * Changes only from false to true, through markEdited; nothing in this class resets it after a
     * save.
     */
    var isEdited: Boolean = false

    /**
     * Kept as one shared instance so setCheckedSilently can detach it and then attach the same
     * listener again.
     */
    val calendarCheckedListener = CalendarCheckListener(this)

    val contentWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun afterTextChanged(p0: Editable?) {
            AppLog.d("DDLReminderFragment", "afterTextChanged $p0")
            markEdited()
        }
    }

    val emailWatcher:  TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        // Every change resets the field's colour to grey_text4, then marks the page edited.
        override fun afterTextChanged(p0: Editable?) {
            if (p0 != null) {
                val context = context
                if (context != null) {
                    ddl_sync_email_edittext.setTextColor(context.getColor(R.color.ui_standard_color_grey_text4))
                }
            }
            markEdited()
        }
    }

    var pageInfo: PageInfo? = PageInfo.create("reminder_page")

    override fun getCurrentPageInfo(): PageInfo? {
        return pageInfo
    }

    override fun setCurrentPageInfo(pageInfo: PageInfo?) {
        this.pageInfo = pageInfo
    }
    
    override fun fragmentLayoutId(): Int {
        return R.layout.flutter_ddl_reminder_layout
    }

    /**
     * Because the value is lazy, the first access fixes the result; if the toolbar or its first
     * right-hand GTextView is missing at that moment, the value stays null for the life of the
     * fragment.
     */
    val rightTitleBarText: GTextView? by lazy {
        toolbar?.findRightContentView(GTextView::class.java, 0)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is registered only when the host is a FragmentActivity; for any other host,
        // back presses skip handleBackPressed.
        if (context is FragmentActivity) {
            context.onBackPressedDispatcher.addCallback(backPressedCallback)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar?.apply {
            setLeftIcon(null) { handleBackPressed() }
            val rightText = getString(R.string.ui_standard_save)
            setRightContent(listOf(rightText to null))
            // Starts the save text greyed out with a click listener that does nothing, until
            // markEdited enables it.
            updateRightTextStatus(false)
            showDivider = true
        }

        lifecycleScope.launch {
            loadData()
        }
        ddl_content_reminder_edittext?.apply {
            this.movementMethod = ScrollingMovementMethod.getInstance()
            this.addTextChangedListener(contentWatcher)
            // The listener reads and updates the last title through this shared holder.
            val lastTitle = Ref.ObjectRef<String?>()
            lastTitle.element = this.text.toString()
            setOnFocusChangeListener(LastTitleFocusListener(this, lastTitle, this@DDLReminderFragment))
            setOnTouchListener(NestedScrollTouchListener())
        }
        // The prefilled account email is set before emailWatcher is attached, so it does not mark
        // the page edited.
        ddl_sync_email_edittext.apply {
            // The account email is used only when the user is logged in and the email is
            // non-empty; otherwise the field keeps its layout text.
            val userEmailText = if (AccountProvider.isLoggedIn()) {
                 AccountProvider.userInfo?.email ?: ""
             } else ""
             if (userEmailText.isNotEmpty()) {
                setText(userEmailText)
             }
            this.addTextChangedListener(emailWatcher)
            setOnFocusChangeListener(EmailFocusListener(this@DDLReminderFragment, this))
        }

        sc_ddl_calendar?.apply {
            this.setOnCheckedChangeListener(calendarCheckedListener)
            this.setOnClickListener(CalendarClickListener(this@DDLReminderFragment))
        }

        sc_ddl_email?.apply {
            this.setOnClickListener(EmailClickListener(this@DDLReminderFragment))
        }

        sc_ddl_notification?.apply {
            this.setOnClickListener(NotificationClickListener(this@DDLReminderFragment))
        }

        rl_ddl_content_time?.apply {
            this.setOnClickBlock {
                // Seeds the picker from the displayed text, e.g. "07:30" opens at hour 7, minute
                // 30; a missing or non-numeric part falls back to 0, so an empty label opens at
                // 00:00.
                val time = tv_ddl_time.text.toString().split(":")
                TimePickerDialog(
                    requireContext(),
                    { _, hourOfDay, minute ->
                        tv_ddl_time.text = String.format(Locale.US, "%02d:%02d", hourOfDay, minute)
                        markEdited()
                    },
                    time.getOrNull(0)?.toIntOrNull() ?: 0,
                    time.getOrNull(1)?.toIntOrNull() ?: 0,
                    true
                ).show()
            }
        }
        rl_ddl_content_repeat.setOnClickBlock(RepeatPickerClickHandler(this))
        viewModel.loadStateData.observe(viewLifecycleOwner) { state ->
            if (state == CommonLoadState.Loading) showLoading() else hideLoading()
        }
        viewModel.reminderSettingData.observe(viewLifecycleOwner) { resp ->
            reminderSetting = resp
            settingsLoaded = true
            // Takes the time label and the repeat days from the loaded response; a null response
            // clears the label and sets repeatDays to null.
            tv_ddl_time.text = resp?.notify?.hourMinute
            repeatDays = toIntArray(resp?.notify?.days)
        }
        viewModel.calendarEnabledData.observe(viewLifecycleOwner) { enabled ->
            calendarSyncEnabled = enabled == true
            // Set silently so that applying the server's value does not fire the calendar
            // listener.
            sc_ddl_calendar.setCheckedSilently(enabled == true)
        }
        // These two switches only have click listeners, so setting isChecked here does not trigger
        // them.
        viewModel.notificationEnabledData.observe(viewLifecycleOwner) { enabled ->
            sc_ddl_notification.isChecked = enabled == true
        }
        viewModel.emailEnabledData.observe(viewLifecycleOwner) { enabled ->
            sc_ddl_email.isChecked = enabled == true
        }
        activity?.let {
            // Releases any earlier util before creating a new one, so a recreated view does not
            // leave an old keyboard listener attached; create may return null, and then no
            // listener is set.
            softKeyBoardUtil?.release()
            val util = SoftHideKeyBoardUtil.create(it, true)
            softKeyBoardUtil = util
            util?.setKeyboardStateListener(this@DDLReminderFragment)
        }
    }

    override fun onStart() {
        super.onStart()
        ddl_sync_email_edittext?.apply {
            // Posted, so the runnable runs after the view's pending layout pass.
            post(KeyboardShowRunnable(this@DDLReminderFragment))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        softKeyBoardUtil?.let {
            it.release()
        }
    }

    override fun onDetach() {
        super.onDetach()
        backPressedCallback.remove()
    }

    override fun getContentView(): View? {
        return ddl_child
    }

    companion object {
        /**
         * Maps two-letter weekday codes to 1..7 starting from Sunday; dayCodeNames is the exact
         * inverse.
         */
        val dayCodeMap: Map<String, Int> = mapOf(
            "SU" to 1,
            "MO" to 2,
            "TU" to 3,
            "WE" to 4,
            "TH" to 5,
            "FR" to 6,
            "SA" to 7
        )

        val dayCodeNames: Map<Int, String> = mapOf(
            1 to "SU",
            2 to "MO",
            3 to "TU",
            4 to "WE",
            5 to "TH",
            6 to "FR",
            7 to "SA"
        )

        /**
         * Uses the logged-in user's id, else the fallback id from IdentityStore, else "0", and
         * returns its MD5 hex digest, so a visitor with no fallback id always gets the digest of
         * "0".
         */
        fun hashedUserId(): String {
            val userId = AccountProvider.getCurrentUser()?.userId?.toString()
                ?: IdentityStore.getFallbackUserId()
                ?: "0"
            return Md5Utils.hexDigest(userId)
        }

        /**
         * Narrows each Long with toInt, in order; a null list gives null and an empty list gives
         * an empty array.
         */
        fun toIntArray(list: List<Long>?): IntArray? {
            if (list != null) {
                val result = IntArray(list.size)
                for (i in 0 until list.size) {
                    result[i] = list[i].toInt()
                }
                return result
            }
            return null
        }
    }

    override fun loadData() {
        // postValue lets the Loading state be set from any thread; ReminderSettingCallback is
        // handed the view model to deliver the response.
        viewModel.loadStateData.postValue(CommonLoadState.Loading)
        Pb_I_Service.getReminderSettingAsync(
            PB_IUserSettings.GetReminderSettingReq(),
            ReminderSettingCallback(viewModel)
        )
    }

    override fun hideLoading() {
        GlobalLoadingHelper.cancelLoading()
        // Cancels the global loader and shows the content state, for every state that is not
        // Loading.
        loadStatusManager?.showContent()
    }

    override fun showLoading() {
        val view = view ?: return
        // Shows nothing if the view is missing or not yet attached to a window.
        if (view.isAttachedToWindow) {
            GlobalLoadingHelper.showLoading(activity, view)
        }
    }

    override fun onKeyboardShown(keyboardHeight: Int) {
    }

    override fun onKeyboardHidden(keyboardHeight: Int) {
        // Clearing focus runs the focus listeners set in onViewCreated for both fields.
        ddl_content_reminder_edittext?.let {
            it.clearFocus()
        }
        ddl_sync_email_edittext?.let {
            it.clearFocus()
        }
    }

    /**
     * Has three outcomes: with no edits it leaves at once; with edits and the calendar conditions
     * met it shows the calendar sync dialog once; otherwise it shows a save or discard dialog.
     */
    fun handleBackPressed() {
        if (isEdited) {
            // The sync offer appears only when the calendar switch is off, the offer has not been
            // shown yet, and both calendar permissions are already granted.
            if (!sc_ddl_calendar.isChecked
                && shouldPromptCalendarSync
                && hasCalendarPermission()
            ) {
                GDialogTemplates.createDialog(
                    GDialogTemplates.Template.TitleDualButtonTemplate(
                        title = getString(R.string.flutter_sync_and_save_calendar_content),
                        leftBtnMessage = getString(R.string.flutter_only_save),
                        onLeftBtnClick = {
                            lifecycleScope.launchSafely {
                                saveSettingsAndTracker()
                                backCallback?.invoke()
                            }
                        },
                        rightBtnMessage = getString(R.string.flutter_sync_and_save),
                        onRightBtnClick = {
                            sc_ddl_calendar.setCheckedSilently(true)
                            lifecycleScope.launchSafely {
                                saveSettingsAndTracker()
                                backCallback?.invoke()
                            }
                        },
                    )
                ).show(childFragmentManager, "")
                // Records on the server side that the sync alert was shown, through
                // ReminderViewModel.
                ReminderViewModel.putUsedFeature(
                    PB_IUserSettings.FeatureType.ReminderSyncCalendarAlert,
                    PB_IUserSettings.UsedFlag.UsedYes
                )
                shouldPromptCalendarSync = false
                return
            }
            // Discard leaves without saving; save runs the same save and then leave sequence as
            // the calendar dialog.
            GDialogTemplates.createDialog(
                GDialogTemplates.Template.TitleDualButtonTemplate(
                    getResString(R.string.flutter_save_change_content),
                    getResString(R.string.ui_standard_discard),
                    { backCallback?.invoke() },
                    getResString(R.string.ui_standard_save),
                    {
                        lifecycleScope.launchSafely {
                            saveSettingsAndTracker()
                            backCallback?.invoke()
                        }
                    }
                )
            ).show(childFragmentManager, "")
        } else {
            backCallback?.invoke()
        }
    }

    /**
     * The order matters here. tryWriteToCalendar can suspend while the user answers the permission
     * prompt, and it unchecks the calendar switch if permission is denied, so it must run before
     * buildPutRequest reads the switch. The tracking pairs are evaluated after buildPutRequest, so
     * is_email reflects an email switch that was just unchecked because the address was invalid.
     * The function returns without saving if the fragment has lost its context.
     */
    suspend fun saveSettingsAndTracker() {
        val calendarEnabled = tryWriteToCalendar()
        val context = context ?: return
        val req = buildPutRequest()
        EventTracker.logEvent(
            "reminder_save_click",
            this,
            arrayOf(
                trackParams.notificationParam(),
                trackParams.timeParam(),
                "repeat" to RepeatPickerDialog.formatSummary(context, repeatDays ?: intArrayOf()),
                trackParams.emailParam(),
                trackParams.calendarParam(),
                trackParams.titleParam(req),
                "scene" to scene,
                "is_auth" to calendarEnabled
            ),
            false
        )

        // Sends the request without waiting; SaveSettingsCallback receives the result together
        // with the view model.
        Pb_I_Service.putReminderSettingAsync(req, SaveSettingsCallback(true, viewModel))
    }

    fun trackReminderStatus(data: Pair<String, Any>) {
        EventTracker.logEvent(
            "reminder_status",
            this,
            arrayOf(
                "type" to data.first,
                "status" to data.second,
                "scene" to scene
            ),
            false
        )
    }

    suspend fun tryWriteToCalendar(): Boolean {
        // Returns false without any request only when permission is not held and the server flag
        // is off.
        if (!hasCalendarPermission() && !calendarSyncEnabled) return false
        val activity = activity as? PermissionHandlerHost ?: return false
        val permissions: List<String> = listOf(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
        )
        val result =
            activity.getPermissions(permissions, R.string.utility_permission_calendar_rationale)
        if (result.isGranted) {
            // Calendar data is updated in a separate coroutine that is not awaited, so the save
            // goes ahead before that update finishes.
            lifecycleScope.launchSafely {
                updateCalendarData()
            }
        } else {
            sc_ddl_calendar.setCheckedSilently(false)
        }
        // Returns the result's requested flag, which saveSettingsAndTracker logs as is_auth.
        return result.requested
    }

    fun hasCalendarPermission(): Boolean {
        val context = context ?: return false
        val permissions: List<String> = listOf(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
        )
        // True only when neither READ_CALENDAR nor WRITE_CALENDAR is missing; without a context
        // the function returns false.
        return module.permission.ui.dialog.support.PermissionUtils.filterNotGranted(context, permissions).isEmpty()
    }

    /**
     * Reads all current view state into the request, using 2 for on and 1 for off in every status
     * field.
     */
    fun buildPutRequest(): PB_IUserSettings.PutReminderSettingReq {
        val req = PB_IUserSettings.PutReminderSettingReq()
        val isCalendarChecked: Boolean = sc_ddl_calendar.isChecked
        req.calendar =
            if (isCalendarChecked) 2 else 1

        val notifySettings = PB_IUserSettings.NotifySetting()
        notifySettings.title =
            ddl_content_reminder_edittext.text.toString()
        // The check uses the trimmed title, so "   " is replaced by the default title, while "
        // Essay " is saved with its spaces.
        if (notifySettings.title?.trim()?.isEmpty() == true) {
            notifySettings.title = getString(R.string.flutter_reminder_ddl_title_edit_default)
        }

        notifySettings.days = arrayListOf<Long>()
        repeatDays?.forEach {
            notifySettings.days?.add(it.toLong())
        }
        // With no repeat days, for example repeatDays null or empty, days is sent as [-1]; [2, 4]
        // is sent as [2, 4].
        if (notifySettings.days?.size == 0) {
            notifySettings.days?.add(-1)
        }
        notifySettings.hourMinute =
            tv_ddl_time.text.toString()
        notifySettings.status =
            if (sc_ddl_notification.isChecked)
                2 else 1
        req.notify = notifySettings
        val emailSettings = PB_IUserSettings.EmailSetting()
        emailSettings.status =
            if (!sc_ddl_email.isChecked) {
                1
            } else {
                2
            }
        val emailString =
            ddl_sync_email_edittext.text.toString()

        // If the email is invalid, the email switch is unchecked, the status is forced to 1 and no
        // address is sent.
        if (AccountValidator.isValidEmail(emailString)) {
            emailSettings.emailAddr = emailString
        } else {
            sc_ddl_email.isChecked = false
            emailSettings.status = 1
        }
        req.email = emailSettings
        return req
    }

    /**
     * Asks for both calendar permissions and reports only whether they were granted, with no
     * changes to the switches.
     */
    suspend fun requestCalendarPermission(): Boolean {
        val activity = activity as? PermissionHandlerHost ?: return false
        val permissions: List<String> = listOf(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
        )
        val result =
            activity.getPermissions(permissions, R.string.utility_permission_calendar_rationale)
        return result.isGranted
    }

    fun markEdited() {
        // Only the first call repaints the save text and installs its handler; later calls return
        // at once.
        if (isEdited) return
        isEdited = true
        updateRightTextStatus(true)
    }

    // Changes the checked state without notifying the calendar listener.
    fun CompoundButton.setCheckedSilently(checked: Boolean) {
        setOnCheckedChangeListener(null)
        isChecked = checked
        setOnCheckedChangeListener(calendarCheckedListener)
    }

    /**
     * When true, applies the primary colours and a click handler that saves, first offering
     * calendar sync once under the same conditions as the back path; when false, applies grey
     * colours and an empty click.
     */
    fun updateRightTextStatus(isEdited: Boolean) {
        if (isEdited) {
            rightTitleBarText?.setNormalTextColor(getColor(R.color.ui_standard_color_primary_main))
            rightTitleBarText?.setPressedTextColor(getColor(R.color.ui_standard_color_primary_text))
            rightTitleBarText?.setOnClickBlock { it ->
                if (!sc_ddl_calendar.isChecked
                    && hasCalendarPermission()
                    && shouldPromptCalendarSync
                ) {
                    GDialogTemplates.createDialog(
                        GDialogTemplates.Template.TitleMessageDualButtonTemplate(
                            title = getString(R.string.flutter_reminder_ddl_calendar),
                            message = getString(R.string.flutter_sync_calendar_content),
                            leftBtnMessage = getString(R.string.flutter_cancel),
                            onLeftBtnClick = {
                                lifecycleScope.launchSafely { saveSettingsAndTracker() }
                            },
                            rightBtnMessage = getString(R.string.flutter_sync),
                            onRightBtnClick = {
                                sc_ddl_calendar.setCheckedSilently(true)
                                lifecycleScope.launchSafely { saveSettingsAndTracker() }
                            },
                        )
                    ).show(childFragmentManager, "")

                    ReminderViewModel.putUsedFeature(
                        PB_IUserSettings.FeatureType.ReminderSyncCalendarAlert,
                        PB_IUserSettings.UsedFlag.UsedYes
                    )
                    shouldPromptCalendarSync = false
                    return@setOnClickBlock
                }
                // Saving from the toolbar does not invoke backCallback, so the page stays open
                // after the request is sent.
                lifecycleScope.launchSafely { saveSettingsAndTracker() }
            }
        } else {
            rightTitleBarText?.setNormalTextColor(getColor(R.color.ui_standard_color_grey_text6))
            rightTitleBarText?.setPressedTextColor(getColor(R.color.ui_standard_color_grey_text6))
            // Replaces any earlier save handler with an empty one.
            rightTitleBarText?.setOnClickListener {}
        }
    }

    /**
     * Reads the switch states at call time and reports each as "1" or "0".
     */
    inner class TrackParams {
        fun emailParam(): Pair<String, String> {
            val isEmailChecked =
                if (sc_ddl_email.isChecked) "1" else "0"
            return "is_email" to isEmailChecked
        }

        fun calendarParam(): Pair<String, String> {
            val isEmailChecked =
                if (sc_ddl_calendar.isChecked) "1" else "0"
            return "is_sync_calendar" to isEmailChecked
        }

        fun notificationParam(): Pair<String, String> {
            val isEmailChecked =
                if (sc_ddl_notification.isChecked) "1" else "0"
            return "notification" to isEmailChecked
        }

        /**
         * Uses the title already placed in the request, which buildPutRequest has defaulted when
         * blank; it falls back to the default again if the title is null or empty.
         */
        fun titleParam(req: PB_IUserSettings.PutReminderSettingReq): Pair<String, String> {
            var title = req.notify?.title ?: ""
            if (title.isEmpty()) {
                title = getString(R.string.flutter_reminder_ddl_title_edit_default)
            }
            return "task_title" to title
        }

        fun timeParam(): Pair<String, String> {
            val timeString = tv_ddl_time?.text.toString()
            return "time" to timeString
        }
    }

    val trackParams = TrackParams()

    /** Where the page shows: the profile page or the bottom-sheet popup. */
    enum class Style { PROFILE, POPUP }

    @Parcelize
    class Param(val style: Style = Style.PROFILE) : FragmentParam<DDLReminderFragment>
}
