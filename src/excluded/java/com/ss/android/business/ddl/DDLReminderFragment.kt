/*
 * Shows and saves a user's reminder setting in one of two layouts, a full page or a popup, picked
 * by the Param stored in the fragment arguments. On view creation it asks ReminderViewModel for
 * the setting, and the view model's observable results drive the guide, the loading state and
 * closing. Every edit to a field or switch goes through setDirty, which turns on the toolbar save
 * action. A save, started from the toolbar or from the back-press dialog, first tries to write or
 * delete a calendar event, then logs a tracking event built from the current views, then sends a
 * PutReminderSettingReq. Closing is left to a callback that the host sets through
 * setDismissCallback.
 */
package com.ss.android.business.ddl

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.core.framework.component.page.BasePageFragment
import app.core.lib.business.common.validate.EmailValidator
import app.core.lib.business.common.view.ViewUtils
import com.renvenia.android.h.intelligence.R
import app.core.lib.device.info.AppInfo
import logging.AppLogger
import app.core.lib.ui.guide.Guide
import app.core.lib.ui.guide.params.GuideItem
import app.core.lib.ui.guide.params.GuideParams
import app.core.lib.ui.toast.widget.ToastBuilder
import app.core.lib.utility.system.calendar.CalendarHelper
import app.core.lib.utility.system.keyboard.KeyboardUtils
import app.tracker.event.model.EventBuilder
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.bytedance.sdk.account.utils.Md5Utils
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.welsato.h.user_settings.proto.PB_IUserSettings
import com.ss.android.business.takephoto.ReminderViewModel
import com.ss.android.business.web.utils.KeyboardStateListener
import com.ss.android.business.web.utils.SoftHideKeyBoardUtil
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.context.ExtendedActivity
import com.ss.android.common.utility.extension.FragmentParam
import com.ss.android.service.takephoto.IPhotoSearchService
import com.ss.android.ui_standard.dialog.EmailInputDialog
import com.ss.android.ui_standard.dialog.MessageDialog
import com.ss.android.ui_standard.dialog.RepeatPickerDialog
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.ss.android.ui_standard.mask.GuideMask
import com.ss.android.ui_standard.toolbar.CommonToolBar
import com.ss.android.ui_standard.widgets.EmailFixEditText
import com.ss.common.ehiaccount.provider.AccountProvider
import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Calendar
import kotlin.reflect.full.primaryConstructor

class DDLReminderFragment : BasePageFragment(), KeyboardStateListener {
    /**
     * Attached to the activity in onViewCreated. It reports keyboard show and hide to this
     * fragment, and onStart uses it to bring the keyboard back for a focused email field.
     */
    private var keyboardUtil: SoftHideKeyBoardUtil? = null

    /**
     * Holds the last response delivered by the view model's settingData; updateView assigns it
     * inside a lifecycleScope coroutine.
     */
    private var reminderSetting: PB_IUserSettings.GetReminderSettingResp? = null

    /**
     * Created together with the fragment instead of obtained from a shared provider, so its state
     * starts fresh with each fragment instance.
     */
    val reminderViewModel = ReminderViewModel()

    private var isSyncPending = false

    // 是否已请求日历权限（用于 PROFILE 样式）
    private var calendarRequested = false

    // 是否显示同步日历弹框
    private var shouldShowSyncDialog = true

    // 是否是脏数据
    private var isDirty = false

    /**
     * Repeat days as Calendar.DAY_OF_WEEK values (1 = Sunday … 7 = Saturday). If it is empty or
     * holds one negative value, updateCalendarData starts the event today with no weekly rule. If
     * it is null, the event starts on Sunday of the next week. buildSaveRequest sends [-1] when it
     * is null or empty.
     */
    private var repeatDays: IntArray? = null

    // Fragment arguments, or the default Param when none were passed
    private val fragmentParam: Param
        get() = arguments?.getParcelable<Param>(Param::class.java.name)
            ?: Param::class.primaryConstructor!!.callBy(emptyMap())

    /**
     * Read from the arguments on every access. In profile style, tryWriteToCalendar skips the
     * calendar step entirely when permission is missing and the switch was never turned on.
     */
    private val isProfileStyle: Boolean
        get() = fragmentParam.style == Style.PROFILE

    /**
     * In popup style the email field is read-only and edited through EmailInputDialog, an entry
     * event is logged on attach, and tracking reports the scene "page" instead of "main".
     */
    private val isPopupStyle: Boolean
        get() = fragmentParam.style == Style.POPUP

    /**
     * The layout comes from the chosen Style, so both layouts must contain the view ids looked up
     * below. Calls that dereference a missing view would fail.
     */
    override fun fragmentLayoutId(): Int = fragmentParam.style.layoutId

    /**
     * INDEX_TO_DAY_CODE is DAY_CODE_TO_INDEX with each pair swapped. updateCalendarData uses it to
     * turn repeat day numbers into BYDAY codes, e.g. 2 → "MO".
     */
    companion object {
        /** RRULE 星期代码 → Calendar.DAY_OF_WEEK 值（Calendar: 1=SU, 2=MO, ... 7=SA）*/
        private val DAY_CODE_TO_INDEX = mapOf(
            "SU" to Calendar.SUNDAY,
            "MO" to Calendar.MONDAY,
            "TU" to Calendar.TUESDAY,
            "WE" to Calendar.WEDNESDAY,
            "TH" to Calendar.THURSDAY,
            "FR" to Calendar.FRIDAY,
            "SA" to Calendar.SATURDAY,
        )

        /** Calendar.DAY_OF_WEEK 值 → RRULE 星期代码 */
        private val INDEX_TO_DAY_CODE = DAY_CODE_TO_INDEX.map { (k, v) -> v to k }.toMap()
    }

    // MD5 of the user id, used as the key of the calendar event
    private val userIdHash: String
        get() {
            // A logged-out user falls back to the device id, so one device keeps one stable event
            // key. A null device id falls back further to the literal "0".
            val userId = AccountProvider.getUserInfo()?.userId?.toString() ?: AppInfo.deviceId
            return Md5Utils.hexDigest(userId ?: "0")
        }

    /**
     * Enabled from the moment it is created, so while registered it takes every back press of the
     * host activity and routes it to the unsaved-changes flow instead of the default back
     * navigation.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressedWithChanges()
        }
    }

    /**
     * Each style carries the layout resource it inflates. Being Parcelable, it can travel inside
     * Param in the fragment arguments.
     */
    @Parcelize
    enum class Style(val layoutId: Int) : FragmentParam<DDLReminderFragment>, Parcelable {
        POPUP(R.layout.flutter_ddl_reminder_popup_layout),
        PROFILE(R.layout.flutter_ddl_reminder_layout);
    }

    /**
     * Stored in the arguments Bundle under this class's name, which is the key fragmentParam
     * reads. The constructor default is what the reflective callBy fallback produces.
     */
    @Parcelize
    data class Param(
        val style: Style = Style.PROFILE
    ) : FragmentParam<DDLReminderFragment>, Parcelable

    /**
     * The back callback is registered only when the context is a FragmentActivity; any other host
     * keeps its normal back handling.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? FragmentActivity)?.onBackPressedDispatcher?.addCallback(backPressedCallback)
        // 弹窗样式上报页面进入埋点
        if (isPopupStyle) {
            // Logged on each attach in popup style only; profile style logs no entry event here.
            EventLogger.log(this, EventBuilder.create("clock_in_pop_up"))
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Removing the callback on detach stops it from handling back presses for an activity this
        // fragment has left.
        backPressedCallback.remove()
    }

    /**
     * A reload request from the base page fetches again; the result arrives through settingData
     * just like the first fetch.
     */
    override fun onReload() {
        reminderViewModel.fetchReminderSetting()
    }

    /**
     * With no edits this dismisses at once. With edits, it offers save-only or sync-and-save if
     * all three hold: calendar sync is off, the sync alert is still allowed, and calendar
     * permission is already held. After showing that choice it records the alert as used.
     * Otherwise it offers discard or save. Example: dirty, switch off, alert allowed, both
     * permissions granted → the sync dialog.
     */
    private fun onBackPressedWithChanges() {
        if (isDirty) {
            // The dialogs need an activity, so a back press while detached is ignored.
            val activity = activity ?: return
            val calendarChecked = requireView().findViewById<SwitchCompat>(R.id.sc_ddl_calendar).isChecked
            if (!calendarChecked && shouldShowSyncDialog && hasCalendarPermission()) {
                MessageDialog(activity)
                    .setContent(getString(R.string.flutter_sync_and_save_calendar_content), null)
                    .setLeftButton(getString(R.string.flutter_only_save)) {
                        // Save-only runs without the loading indicator and keeps the switch off.
                        // If tryWriteToCalendar reaches updateCalendarData, the unchecked switch
                        // makes it delete the calendar event.
                        lifecycleScope.launch { saveSettingsAndTrack() }
                    }
                    .setRightButton(getString(R.string.flutter_sync_and_save)) {
                        // Turns the switch on without firing calendarCheckListener, so no second
                        // permission request starts. If permission is granted, the save that
                        // follows inserts the event.
                        setCheckedSilently(requireView().findViewById<SwitchCompat>(R.id.sc_ddl_calendar), true)
                        lifecycleScope.launch { saveWithLoading() }
                    }
                    .show()
                // Reported as used as soon as the dialog is shown, whichever button is pressed.
                reminderViewModel.markFeatureUsed(
                    PB_IUserSettings.FeatureType.ReminderSyncCalendarAlert,
                    PB_IUserSettings.UsedFlag.UsedYes
                )
                // Also cleared locally, so a second back press in this session never shows the
                // sync alert again, even before syncAlertUsedData updates.
                shouldShowSyncDialog = false
            } else {
                MessageDialog(activity)
                    .setContent(getString(R.string.flutter_save_change_content), null)
                    .setLeftButton(getString(R.string.ui_standard_discard)) { dismiss() }
                    .setRightButton(getString(R.string.ui_standard_save)) {
                        // The page closes only through the saveSuccessData observer; on errorData
                        // the loading is hidden and the page stays open.
                        lifecycleScope.launch { saveWithLoading() }
                    }
                    .show()
            }
        } else {
            dismiss()
        }
    }

    /**
     * Used only in popup style, where the email field cannot take focus. It switches email on
     * first and seeds the dialog with the field's text. On confirm it writes the address into the
     * field and marks the page dirty. No text watcher is attached in this style, so the explicit
     * setDirty call is the only way this edit counts.
     */
    private fun showEmailInputDialog() {
        view?.findViewById<SwitchCompat>(R.id.sc_ddl_email)?.isChecked = true
        val dialog = EmailInputDialog()
        ViewUtils.setParam(
            dialog,
            EmailInputDialog.Param(view?.findViewById<EmailFixEditText>(R.id.ddl_sync_email_edittext)?.text.toString())
        )
        dialog.setOnConfirmListener { email ->
            view?.findViewById<EmailFixEditText>(R.id.ddl_sync_email_edittext)?.setText(email)
            setDirty(true)
        }
        // Shown on the child fragment manager, so the dialog is tied to this fragment.
        dialog.show(childFragmentManager, "email-input-dialog")
    }

    /**
     * Builds a two-step overlay pointing at the content block and the sync block. Each step is
     * offset by 20dp and 16dp converted to pixels with rounding; for example, density 3.0 gives 60
     * and 48 px. It runs only when guideUsedData reports false.
     */
    private fun showGuide() {
        val activity = activity ?: return
        val items = ArrayList<GuideItem>()
        val contentItem = GuideItem(requireView().findViewById<ConstraintLayout>(R.id.rl_ddl_content))
        contentItem.setLayoutId(R.layout.flutter_guide_dialog_top_arrow_layout)
        contentItem.setOffsetX((BaseApplication.instance.resources.displayMetrics.density * 20 + 0.5f).toInt())
        contentItem.setOffsetY((BaseApplication.instance.resources.displayMetrics.density * 16 + 0.5f).toInt())
        contentItem.setDirection(2)
        items.add(contentItem)
        val syncItem = GuideItem(requireView().findViewById<ConstraintLayout>(R.id.rl_ddl_sync_content))
        syncItem.setLayoutId(R.layout.flutter_guide_dialog_bottom_arrow_layout)
        syncItem.setOffsetX((BaseApplication.instance.resources.displayMetrics.density * 20 + 0.5f).toInt())
        syncItem.setOffsetY((BaseApplication.instance.resources.displayMetrics.density * 16 + 0.5f).toInt())
        syncItem.setDirection(1)
        items.add(syncItem)

        val params = GuideParams()
        params.activity = activity
        params.maskColor = 0x33000000
        params.cancelable = true
        params.dismissOnTouch = true
        params.setViews(items)
        val container = params.activity.window?.decorView as FrameLayout
        // Guide and mask are wired both ways: the mask reports to the guide as its listener, and
        // the guide keeps the mask and the decor view container.
        val guide = Guide()
        val mask = GuideMask(params.activity)
        mask.setGuideParams(params)
        mask.setGuideListener(guide)
        guide.mask = mask
        guide.container = container
        guide.masks.add(mask)
        guide.callback = null
        // Adding the mask to the decor view is what puts the guide on screen; closing follows the
        // cancelable and dismissOnTouch settings above.
        guide.mask?.let { guide.container?.addView(it) }
    }

    /**
     * Requires both read and write permission. Below API 23 the denied list stays empty, so the
     * result is true. With no context the result is false.
     */
    private fun hasCalendarPermission(): Boolean {
        val ctx = context ?: return false
        val permissions = listOf(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR,
        )
        val denied = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissions.filter { ctx.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }
        } else emptyList()
        return denied.isEmpty()
    }

    /**
     * Suspends until the permission flow finishes. If the host is not an ExtendedActivity, it
     * returns false without asking.
     */
    private suspend fun requestCalendarPermission(): Boolean {
        val activity = activity as? ExtendedActivity ?: return false
        val permissions = listOf(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR,
        )
        val authResult = ViewUtils.requestPermissions(
            activity,
            permissions,
            R.string.utility_permission_calendar_rationale
        )
        return authResult.granted
    }

    /**
     * Any toggle marks the page dirty. Turning the switch on also sets calendarRequested and asks
     * for permission; if refused, the switch is turned back off silently so the revert does not
     * re-enter this listener. Turning it off needs no permission.
     */
    private val calendarCheckListener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
        setDirty(true)
        if (isChecked) {
            // Once set, tryWriteToCalendar in profile style asks again at save time instead of
            // returning early when permission is missing.
            calendarRequested = true
            lifecycleScope.launch {
                if (!requestCalendarPermission()) {
                    setCheckedSilently(button, false)
                }
            }
        }
    }

    /**
     * Always reattaches calendarCheckListener, whatever listener the button had before, so this
     * only fits the calendar switch.
     */
    private fun setCheckedSilently(compoundButton: CompoundButton, isChecked: Boolean) {
        compoundButton.setOnCheckedChangeListener(null)
        compoundButton.isChecked = isChecked
        compoundButton.setOnCheckedChangeListener(calendarCheckListener)
    }

    /**
     * Acts only when the state changes, so a run of edits binds the save click once. Going back to
     * clean does not grey the save action out again.
     */
    private fun setDirty(isDirty: Boolean) {
        if (this.isDirty != isDirty) {
            this.isDirty = isDirty
            if (isDirty) {
                updateRightTextStatus(isDirty)
            }
        }
    }

    /**
     * Any change to the title field, including a programmatic setText, marks the page dirty;
     * setTextSilently is there to fill the field without that.
     */
    private val contentTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            setDirty(true)
        }
    }

    /**
     * Attached only in profile style, where the email is typed directly.
     */
    private val emailTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            setDirty(true)
        }
    }

    /**
     * Sets up the toolbar, starts the fetch, attaches listeners to each input, then attaches the
     * view model observers. The observers use viewLifecycleOwner, so they stop when the view is
     * destroyed rather than the fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = view.findViewById<CommonToolBar>(R.id.toolbar)
        toolbar?.let {
            it.setLeftIconClick { onBackPressedWithChanges() }
            it.rightText.text = getString(R.string.ui_standard_save)
            it.setRightTextVisible(true)
            // Save starts grey with a no-op click until setDirty(true) enables it.
            updateRightTextStatus(false)
        }

        // The fetched setting reaches updateView through the settingData observer registered
        // below.
        initData()

        val editText = view.findViewById<EditText>(R.id.ddl_content_reminder_edittext)
        editText?.let {
            it.movementMethod = ScrollingMovementMethod.getInstance()
            it.addTextChangedListener(contentTextWatcher)
            // title takes the field's text when focus arrives. Leaving with different text logs
            // title_change; e.g. focus on "A", type "AB", leave → one reminder_status event with
            // status "false".
            var title = editText.text.toString()
            it.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    title = editText.text.toString()
                } else if (title != editText.text.toString()) {
                    trackStatus("title_change" to false.toString())
                }
            }
            // Returning false lets the EditText handle the touch. Blocking parent interception
            // keeps its own scrolling from being taken over by a scrolling parent.
            it.setOnTouchListener { v, _ ->
                v.parent?.requestDisallowInterceptTouchEvent(true)
                false
            }
        }

        val emailEditText = view.findViewById<EmailFixEditText>(R.id.ddl_sync_email_edittext)
        // Prefills only for a logged-in user with a non-empty email; otherwise the layout's text
        // stays. In profile style this runs before the watcher is added, so the prefill does not
        // mark the page dirty.
        val email = if (AccountProvider.isLogin()) AccountProvider.getUserInfo()?.email ?: "" else ""
        if (email.isNotEmpty()) {
            emailEditText.setText(email)
        }
        if (isPopupStyle) {
            // A non-focusable field opens the dialog on tap instead of the keyboard; both the
            // field and its row are wired to it.
            emailEditText.isFocusable = false
            view.findViewById<EmailFixEditText>(R.id.ddl_sync_email_edittext)?.let {
                ViewUtils.setOnClick(it) { showEmailInputDialog() }
            }
            val emailLayout = view.findViewById<ConstraintLayout>(R.id.rl_ddl_sync_email)
            emailLayout?.let {
                ViewUtils.setOnClick(it) { showEmailInputDialog() }
            }
        } else {
            emailEditText.addTextChangedListener(emailTextWatcher)
            // Logs the email status when focus leaves a non-empty field.
            emailEditText.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus && !emailEditText.text.isNullOrEmpty()) {
                    trackStatus(reminderTrackingBuilder.getEmailPair())
                }
            }
        }

        val calendarSwitch = view.findViewById<SwitchCompat>(R.id.sc_ddl_calendar)
        calendarSwitch?.let {
            // Check changes go to calendarCheckListener. The click listener only logs, and a click
            // fires after the toggle, so it reads the new state.
            it.setOnCheckedChangeListener(calendarCheckListener)
            it.setOnClickListener {
                trackStatus(reminderTrackingBuilder.getCalendarPair())
            }
        }

        // The email and notification switches mark the page dirty on click only. Programmatic
        // changes, such as buildSaveRequest turning email off, do not.
        view.findViewById<SwitchCompat>(R.id.sc_ddl_email)?.setOnClickListener {
            setDirty(true)
            trackStatus(reminderTrackingBuilder.getEmailPair())
        }
        view.findViewById<SwitchCompat>(R.id.sc_ddl_notification)?.setOnClickListener {
            setDirty(true)
            trackStatus(reminderTrackingBuilder.getNotificationPair())
        }

        view.findViewById<ConstraintLayout>(R.id.rl_ddl_content_time)?.let {
            ViewUtils.setOnClick(it) {
            }
        }
        val repeatLayout = view.findViewById<ConstraintLayout>(R.id.rl_ddl_content_repeat)
        ViewUtils.setOnClick(repeatLayout) {
        }

        reminderViewModel.settingData.observe(viewLifecycleOwner) {
            updateView(it)
        }
        reminderViewModel.guideUsedData.observe(viewLifecycleOwner) {
            // The guide shows only on an explicit false; null or true shows nothing.
            if (it == false) {
                showGuide()
            }
        }
        // Any emission means the save finished: hide the loading and close.
        reminderViewModel.saveSuccessData.observe(viewLifecycleOwner) {
            hideLoading()
            dismiss()
        }
        reminderViewModel.errorData.observe(viewLifecycleOwner) {
            hideLoading()
        }
        reminderViewModel.syncAlertUsedData.observe(viewLifecycleOwner) {
            // A null value counts as not used, so the sync alert stays allowed.
            shouldShowSyncDialog = it != true
        }
        activity?.let {
            // This fragment receives the keyboard show and hide events for the activity.
            keyboardUtil = SoftHideKeyBoardUtil.attach(it)
            keyboardUtil?.setKeyboardStateListener(this)
        }
    }

    /**
     * Posting waits until the view has been laid out before checking focus. A focused email field
     * gets the keyboard back; otherwise the keyboard is hidden.
     */
    override fun onStart() {
        super.onStart()
        val email = view?.findViewById<EmailFixEditText>(R.id.ddl_sync_email_edittext)
        email?.post {
            val emailEditText = view?.findViewById<EmailFixEditText>(R.id.ddl_sync_email_edittext)
            if (emailEditText != null && emailEditText.hasFocus()) {
                keyboardUtil?.showKeyboard(requireView().findViewById<EmailFixEditText>(R.id.ddl_sync_email_edittext))
            } else {
                KeyboardUtils.hideSoftKeyboard(context)
            }
        }
    }

    override fun onSoftKeyboardShow(softBoardHeight: Int) {
    }

    /**
     * When the keyboard hides, both fields lose focus, which also fires their focus listeners and
     * the tracking they do.
     */
    override fun onSoftKeyboardHide(softBoardHeight: Int) {
        view?.findViewById<EditText>(R.id.ddl_content_reminder_edittext)?.clearFocus()
        view?.findViewById<EditText>(R.id.ddl_sync_email_edittext)?.clearFocus()
    }

    /**
     * The base page shows its load states over this child container.
     */
    override fun obtainLoadTargetView(): View? {
        return view?.findViewById<ConstraintLayout>(R.id.ddl_child)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Every destruction asks the photo search service to refresh its reminder bubble, whether
        // or not anything was saved.
        ClaymoreServiceLoader.b(IPhotoSearchService::class.java).refreshRemindBubble()
    }

    /**
     * Returns whether permission was newly granted in this call, not whether anything was written.
     * Profile style returns false early when permission is missing and the switch was never turned
     * on in this session. Otherwise it asks for permission and either writes or deletes the event,
     * or unchecks the switch so that the request built next sends calendar off. updateCalendarData
     * launches its own coroutine, so the write may still be running when this returns.
     */
    private suspend fun tryWriteToCalendar(): Boolean {
        if (isProfileStyle && !hasCalendarPermission() && !calendarRequested) {
            return false
        }
        val activity = activity as? ExtendedActivity ?: return false
        val permissions = listOf(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR,
        )

        val authResult = ViewUtils.requestPermissions(
            activity,
            permissions,
            R.string.utility_permission_calendar_rationale
        )
        if (authResult.granted) {
            updateCalendarData()
        } else {
            val compoundButton = requireView().findViewById<SwitchCompat>(R.id.sc_ddl_calendar)
            setCheckedSilently(compoundButton, false)
        }
        return authResult.newlyGranted
    }

    /**
     * This scene label is attached to every tracking event this fragment sends.
     */
    private fun getSceneName(): String = if (isPopupStyle) "page" else "main"

    /**
     * The loading shown here is hidden by the saveSuccessData or errorData observer.
     */
    private suspend fun saveWithLoading() {
        showLoading()
        saveSettingsAndTrack()
    }

    /**
     * The order matters. The calendar step runs first because it may uncheck the calendar switch.
     * buildSaveRequest reads the switches after that and may uncheck email. The tracking pairs are
     * built last, so they report what is actually sent.
     */
    private suspend fun saveSettingsAndTrack() {
        val authed = tryWriteToCalendar()

        // Without a context, nothing is tracked and no request is sent.
        val ctx = context ?: return
        val saveReq = buildSaveRequest()
        val pairs = arrayOf<Pair<String, Any?>>(
            reminderTrackingBuilder.getNotificationPair(),
            reminderTrackingBuilder.getTimePair(),
            reminderTrackingBuilder.getRepeatPair(ctx),
            reminderTrackingBuilder.getEmailPair(),
            reminderTrackingBuilder.getCalendarPair(),
            reminderTrackingBuilder.getTaskTitlePair(saveReq),
            "scene" to getSceneName(),
            "is_auth" to authed
        )
        val event = EventBuilder.create("reminder_save_click")
        // Only non-null values become event params.
        for ((key, value) in pairs) {
            if (value != null) {
                event.params[key] = value
            }
        }
        EventLogger.log(this, event)
        reminderViewModel.saveReminderSetting(saveReq)
    }

    /**
     * Reads the current views into a request, mapping each checked switch to 2 and each unchecked
     * switch to 1. A blank title becomes the default title string, missing repeat days become the
     * single value -1, and the time text is sent as shown. An invalid email, e.g. "abc", turns the
     * email switch off in the view and sends status 1 with no address.
     */
    private fun buildSaveRequest(): PB_IUserSettings.PutReminderSettingReq {
        val req = PB_IUserSettings.PutReminderSettingReq()
        val calendarStatus = requireView().findViewById<SwitchCompat>(R.id.sc_ddl_calendar)
        req.calendar = if (calendarStatus.isChecked) 2 else 1

        val notifySetting = PB_IUserSettings.NotifySetting()
        val title = requireView().findViewById<EditText>(R.id.ddl_content_reminder_edittext)
        notifySetting.title = title.text.toString()
        if (notifySetting.title.trim().isEmpty()) {
            notifySetting.title = getString(R.string.flutter_reminder_ddl_title_edit_default)
        }
        // A fresh list filled from repeatDays, converted to Long.
        notifySetting.days = ArrayList()
        repeatDays?.forEach { notifySetting.days.add(it.toLong()) }
        if (notifySetting.days.size == 0) {
            notifySetting.days.add(-1L)
        }
        val time = requireView().findViewById<TextView>(R.id.tv_ddl_time)
        notifySetting.hourMinute = time.text.toString()
        val statusSwitch = requireView().findViewById<SwitchCompat>(R.id.sc_ddl_notification)
        notifySetting.status = if (statusSwitch.isChecked) 2 else 1
        req.notify = notifySetting

        val emailSetting = PB_IUserSettings.EmailSetting()
        val emailStatus = requireView().findViewById<SwitchCompat>(R.id.sc_ddl_email)
        emailSetting.status = if (emailStatus.isChecked) 2 else 1
        val emailText = requireView().findViewById<EmailFixEditText>(R.id.ddl_sync_email_edittext)
        val emailAddr = emailText.text.toString()
        if (EmailValidator.isValid(emailAddr)) {
            emailSetting.emailAddr = emailAddr
        } else {
            // This changes the view itself, so the tracking pairs read afterwards report email
            // off.
            requireView().findViewById<SwitchCompat>(R.id.sc_ddl_email).isChecked = false
            emailSetting.status = 1
        }
        req.email = emailSetting
        return req
    }

    /**
     * When enabled, colours the save text red and binds the save click; when disabled, grey with a
     * no-op click. Only setDirty passes true.
     */
    private fun updateRightTextStatus(isOpen: Boolean) {
        val toolbar = view?.findViewById<CommonToolBar>(R.id.toolbar) ?: return
        if (isOpen) {
            toolbar.rightText.setTextColor(ContextCompat.getColor(toolbar.context, R.color.red_01_FF2D2D))
            toolbar.setRightTextClick {
                if (isOpen) {
                    lifecycleScope.launch { saveWithLoading() }
                }
            }
        } else {
            toolbar.rightText.setTextColor(ContextCompat.getColor(toolbar.context, R.color.gray_03_C7C7CC))
            toolbar.setRightTextClick { }
        }
    }

    /**
     * Sends a reminder_status event with type, status and scene; e.g. clicking the email switch on
     * gives type is_email and status "1".
     */
    private fun trackStatus(pair: Pair<String, Any>) {
        val pairs = arrayOf<Pair<String, Any?>>(
            "type" to pair.first,
            "status" to pair.second,
            "scene" to getSceneName()
        )
        val event = EventBuilder.create("reminder_status")
        for ((key, value) in pairs) {
            if (value != null) {
                event.params[key] = value
            }
        }
        EventLogger.log(this, event)
    }

    /**
     * A property initializer, so it is set when the fragment is constructed, before any view
     * callback uses it.
     */
    private val reminderTrackingBuilder = ReminderTrackingBuilder()

    /**
     * Turns the live view state into tracking key/value pairs. Most pairs call requireView, so
     * they must only be used while the view exists. Switch pairs encode checked as "1" and
     * unchecked as "0".
     */
    inner class ReminderTrackingBuilder {
        fun getCalendarPair(): Pair<String, String> {
            val calendarStatus = requireView().findViewById<SwitchCompat>(R.id.sc_ddl_calendar)
            val calendarStatusStr = if (calendarStatus.isChecked) "1" else "0"
            return "is_sync_calendar" to calendarStatusStr
        }

        fun getNotificationPair(): Pair<String, String> {
            val notificationStatus = requireView().findViewById<SwitchCompat>(R.id.sc_ddl_notification)
            val notificationStatusStr = if (notificationStatus.isChecked) "1" else "0"
            return "notification" to notificationStatusStr
        }

        fun getTimePair(): Pair<String, String> {
            val time = view?.findViewById<TextView>(R.id.tv_ddl_time)
            val timeText = "${time?.text}"
            return "time" to timeText
        }

        fun getEmailPair(): Pair<String, String> {
            val emailStatus = requireView().findViewById<SwitchCompat>(R.id.sc_ddl_email)
            val emailStatusStr = if (emailStatus.isChecked) "1" else "0"
            return "is_email" to emailStatusStr
        }

        // Reads the title from the built request, so it reports the text that is actually sent.
        fun getTaskTitlePair(saveReq: PB_IUserSettings.PutReminderSettingReq): Pair<String, CharSequence> {
            val title: CharSequence? = saveReq.notify.title
            val task = if (title.isNullOrEmpty()) getString(R.string.flutter_reminder_ddl_title_edit_default) else title
            return "task_title" to task
        }

        // Null repeat days are treated as empty when building the repeat label.
        fun getRepeatPair(context: Context): Pair<String, String> {
            val days = repeatDays ?: intArrayOf()
            val repeat = RepeatPickerDialog.getRepeatText(context, days)
            return "repeat" to repeat
        }
    }

    /**
     * Launches on the lifecycle scope and returns at once. With the switch on, it works out the
     * first trigger time from the time text and repeatDays, builds a weekly RRULE, and inserts an
     * event keyed by userIdHash. With the switch off, it deletes the event with that key.
     */
    private fun updateCalendarData() {
        lifecycleScope.launch {
            val eventId = userIdHash
            val calendar = requireView().findViewById<SwitchCompat>(R.id.sc_ddl_calendar)
            if (calendar.isChecked) {
                // Weeks start on Sunday, so the DAY_OF_WEEK changes below stay inside the
                // Sunday-to-Saturday week that contains today.
                val date = Calendar.getInstance().apply {
                    firstDayOfWeek = Calendar.SUNDAY
                }
                val time = requireView().findViewById<TextView>(R.id.tv_ddl_time)
                // Expects "HH:mm". Any other number of parts shows a toast and writes nothing.
                val timeArr = time.text.split(":")
                if (timeArr.size != 2) {
                    activity?.let {
                        ToastBuilder.create(it).show("time is invalid")
                    }
                    return@launch
                }
                val hour = timeArr[0].toInt()
                val minute = timeArr[1].toInt()
                date.set(Calendar.HOUR_OF_DAY, hour)
                date.set(Calendar.MINUTE, minute)

                // Ranges from 1 (Sunday) to 7 (Saturday), the same scale as repeatDays.
                val today = date.get(Calendar.DAY_OF_WEEK)

                var isTodayIncluded = false
                // the nearest day after today in the repeat rule
                var nearestDayGreaterThanToday: Int = -1
                val daysRuleTextBuilder = StringBuilder()
                // Example: today is Wednesday (4) and repeatDays is [2, 6]. The rule becomes
                // "MO,FR", today is not included, and the nearest later day is 6, so the start
                // moves to Friday of this week at the chosen time.
                repeatDays?.let { days ->
                    if (days.isEmpty() || (days.size == 1 && days[0] < 0)) {
                        isTodayIncluded = true
                    } else {
                        days.forEach { day ->
                            INDEX_TO_DAY_CODE[day]?.let { daysRuleTextBuilder.append(it).append(',') }
                            if (day == today) {
                                isTodayIncluded = true
                            } else if (day > today &&
                                (nearestDayGreaterThanToday == -1 || day < nearestDayGreaterThanToday)
                            ) {
                                nearestDayGreaterThanToday = day
                            }
                        }
                        if (daysRuleTextBuilder.isNotEmpty()) {
                            // Drops the trailing comma.
                            daysRuleTextBuilder.setLength(daysRuleTextBuilder.length - 1)
                        }
                    }
                }

                // need to adjust the start date
                if (!isTodayIncluded) {
                    if (nearestDayGreaterThanToday != -1) {
                        // Moves within the current week to the nearest later repeat day.
                        date.set(Calendar.DAY_OF_WEEK, nearestDayGreaterThanToday)
                    } else {
                        // no repeat day left this week: move to the first day of next week
                        val firstDay = repeatDays?.get(0) ?: Calendar.SUNDAY
                        // Example: today is Saturday (7) and repeatDays is [2, 4]. No later day
                        // exists, so the date is set to Monday of this week and then moved 7 days
                        // ahead. The first entry is used, not the smallest, so list order matters.
                        date.set(Calendar.DAY_OF_WEEK, firstDay)
                        date.set(Calendar.DAY_OF_YEAR, date.get(Calendar.DAY_OF_YEAR) + 7)
                    }
                }

                val alertTriggerTime = date.timeInMillis

                val content = requireView().findViewById<EditText>(R.id.ddl_content_reminder_edittext)
                var contentStr = content.text.toString()
                if (contentStr.trim().isEmpty()) {
                    contentStr = getString(R.string.flutter_reminder_ddl_title_edit_default)
                }
                // WKST=SU matches the Sunday week start set on the date above.
                val rdate = if (daysRuleTextBuilder.isNotEmpty()) "FREQ=WEEKLY;WKST=SU;BYDAY=${daysRuleTextBuilder}" else ""
                AppLogger.d("DDLReminderFragment", "rrule $rdate  date $date")

                activity?.let {
                    // "P180S" is an RFC 5545 duration of 180 seconds.
                    val duration = "P180S"
                    CalendarHelper.insertEvent(it, contentStr, alertTriggerTime, duration, rdate, eventId)
                }
            } else {
                activity?.let {
                    // Deleting by the same userIdHash key removes the event inserted earlier for
                    // this user or device.
                    CalendarHelper.deleteEvent(it, eventId)
                }
            }
        }
    }

    /**
     * Launched on lifecycleScope; the setting comes back through settingData.
     */
    private fun initData() {
        lifecycleScope.launch {
            reminderViewModel.fetchReminderSetting()
        }
    }

    /**
     * Narrows each Long with toInt, so values outside the Int range wrap; null stays null.
     */
    private fun toIntArray(list: List<Long>?): IntArray? {
        return list?.let { IntArray(list.size) { i -> list[i].toInt() } }
    }

    /**
     * Only stores the response, and the assignment runs in a lifecycleScope coroutine.
     */
    private fun updateView(resp: PB_IUserSettings.GetReminderSettingResp) {
        lifecycleScope.launch {
            reminderSetting = resp
        }
    }

    /**
     * Removes the given watcher while the text is set, so the change does not mark the page dirty,
     * then adds it back. A null text leaves the field unchanged but still removes and re-adds the
     * watcher.
     */
    private fun setTextSilently(ed: EditText?, watcher: TextWatcher, text: String?) {
        ed?.run {
            removeTextChangedListener(watcher)
            text?.let {
                setText(text)
            }
            addTextChangedListener(watcher)
        }
    }

    /**
     * Closing is entirely up to the host. Without a callback, dismiss does nothing, including
     * after a successful save.
     */
    private var dismissCallback: (() -> Unit)? = null

    fun setDismissCallback(callback: (() -> Unit)?) {
        dismissCallback = callback
    }

    fun dismiss() {
        dismissCallback?.invoke()
    }

    /**
     * Sets the base class's curPageInfo on every call, with the same page name for both styles.
     */
    override fun getPageInfo(): PageInfo? {
        curPageInfo = PageInfo.create("reminder_page")
        return curPageInfo
    }

    /**
     * Shows loading only when the view is attached to a window; earlier calls show nothing.
     */
    override fun showLoading() {
        view?.let {
            if (it.isAttachedToWindow) {
                GlobalLoadingHelper.show(activity, it)
            }
        }
    }

    /**
     * Hiding also returns the base page to its content state.
     */
    override fun hideLoading() {
        GlobalLoadingHelper.hide()
        showContent()
    }
}
