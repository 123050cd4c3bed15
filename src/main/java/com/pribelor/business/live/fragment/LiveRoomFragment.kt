/*
 * Runs the live tutoring room screen: it wires the video container's zoom gestures, the title bar,
 * the chat history list and a pop-up panel of preset messages, then joins the RTC session and
 * renders room state through observers on the view model's LiveData. Layout depends on
 * orientation, and toggleOrientation, applyOrientationLayout and updateTitleBarHeight share the
 * title bar height, which is changed by adding or subtracting the status bar height, so their
 * calls must stay balanced. showMsgSendPanel and hideMsgSendPanel share one animator and attach or
 * detach a second listener depending on direction. onDestroyView hands the video view back to the
 * view model and cancels the chat adapter's pending jobs.
 */
package com.pribelor.business.live.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Path
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.base.clickFlow
import shared.foundation.kit.system.device.util.StatusBarUtils
import com.ss.android.common.utility.ui.ViewOffsetRunnable
import app.core.base.resColor
import app.core.base.resString
import com.ss.android.ui_standard.animate.CubicBezierInterpolator
import app.core.base.ui.gesture.TextureGestureController
import theme.ThemeModeHost as ThemeAware
import app.live.room.page.action.BuyNowAction
import app.live.room.page.action.ExtendSessionAction
import app.live.room.page.action.InitMsgSendPanelTask
import app.live.room.page.action.LeftRoomObserver
import app.live.room.page.action.MsgSendListScrollListener
import app.live.room.page.action.NetUnstableTipsObserver
import app.live.room.page.action.RemainingTimeObserver
import app.live.room.page.action.RoomGestureListener
import app.live.room.page.action.RtcStateObserver
import app.live.room.page.action.SpeakingEnabledObserver
import app.live.room.page.action.TipTextObserver
import app.live.room.page.action.TipTypeObserver
import app.live.room.page.action.VolumeObserver
import app.live.room.page.anim.TipsAnimHelper
import app.live.room.page.chat.ChatHistoryAdapter
import app.live.room.page.chat.ChatItemAnimator
import app.live.room.page.chat.MsgSendAdapter
import app.recycler.list.divider.line.LineItemDecoration
import app.shared.config.settings.core.SettingsManager
import common.device.display.metrics.UIUtils
import edu.platform.ui.view.dialog.alert.confirm.ConfirmDialog
import com.welsato.common.track.CommonEventTracker
import edu.tools.outline.dialog.DialogOptions
import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.live.manager.ProcessStateManager
import com.pribelor.business.live.utils.RoomTitleAnimHelper
import com.welsato.common.track.PageInfo
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.commonbusiness.context.BaseFragment
import kotlinx.android.synthetic.main.live_fragment_live_room.*

class LiveRoomFragment : BaseFragment() {

    companion object Factory {

        /**
         * The enter type is kept in the arguments under "enter_type", which extraTrackParams reads
         * once for tracking.
         */
        fun newInstance(enterType: String) = LiveRoomFragment().apply {
            arguments = Bundle().apply {
                putString("enter_type", enterType)
            }
        }
    }

    // Needs an attached context on first access; the same value is added in portrait and
    // subtracted in landscape, so repeated toggles return the title bar to its original height.
    private val statusBarHeight by lazy {
        StatusBarUtils.getStatusBarHeight(requireContext())
    }

    // Read from settings once per fragment instance; onViewCreated uses it to decide whether the
    // chat list and message panel are set up at all or hidden.
    val tutorProShowChat by lazy {
        val settingProvider =
            SettingsManager.obtain(IAppSettings::class.java)
        settingProvider.tutorProSettings().showChat
    }

    val viewModel by viewModels<LiveRoomViewModel>()
    val chatHistoryAdapter by lazy {
        ChatHistoryAdapter(this)
    }
    // Lazy because it takes a synthetic view, so it must first be touched after the view exists.
    val tipsAnimHelper by lazy {
        TipsAnimHelper(
            titleBar
        )
    }
    // Built from the gesture controller and the title views; landscape layout starts its
    // auto-dismiss timer and portrait layout releases it.
    val titleAnimHelper by lazy {
        RoomTitleAnimHelper(
            textureGestureController,
            titleContainer,
            titleBar
        )
    }
    // A toggle gesture zooms to 2x from any scale of 1 or below and back to 1x from anything above
    // 1, so a scale of 1.5 returns to 1 rather than going to 2.
    val textureGestureController by lazy {
        TextureGestureController(context).apply {
            onZoomToggle = Runnable {
                zoomTo(
                    textureViewContainer,
                    if (textureViewContainer.scaleX > 1) 1f else 2f,
                    true
                )
            }
        }
    }


    // Replaced through setCurrentPageInfo; the tracking calls read its page name as the current
    // page.
    private var pageInfo: PageInfo? = PageInfo.create("tutorpro_solving_room")

    override fun getCurrentPageInfo() = pageInfo

    override fun setCurrentPageInfo(info: PageInfo?) {
        pageInfo = info
    }

    override fun fragmentLayoutId() = R.layout.live_fragment_live_room

    // Captured on first access, so later changes in ProcessStateManager are not reflected. The
    // four ids go through toString() and yield strings, so only enter_type can be null, which
    // happens when there are no arguments or the key is missing.
    private val extraTrackParams by lazy {
        hashMapOf<String, Any?>(
            "question_id" to ProcessStateManager.questionId.toString(),
            "solution_id" to ProcessStateManager.solutionId.toString(),
            "room_id" to ProcessStateManager.getClassroomId().toString(),
            "teacher_id" to ProcessStateManager.getTutorUserId().toString(),
            "enter_type" to arguments?.getString("enter_type")
        )

    }

    // Entries without a value are left out.
    override fun getExtraTrackParams(): Map<String, Any>? =
        extraTrackParams.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()

    val closeDrawable by lazy {
        AppCompatResources.getDrawable(BaseApplication.getApp(), R.drawable.live_audio_close)
    }
    val openDrawable by lazy {
        // The cast fails unless the open icon resource is a layer list.
        AppCompatResources.getDrawable(BaseApplication.getApp(), R.drawable.live_audio_open) as LayerDrawable
    }

    // Layer 1 of the open icon; a ClipDrawable shows a share of itself set by its level, 0 to
    // 10000.
    val volumeDrawable by lazy {
        openDrawable.getDrawable(1) as ClipDrawable
    }

    // Sets or clears only the given bits and leaves others unchanged: with flags 0b0101 and bits
    // 0b0100, on gives 0b0101 and off gives 0b0001. Does nothing when the activity has no window
    // or attributes.
    fun setWindowFlag(activity: Activity, bits: Int, on: Boolean) {
        val win: Window = activity.window ?: return
        val winParams: WindowManager.LayoutParams = win.attributes ?: return
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        // Assigning the attributes back is what makes the window apply the changed flags.
        val window = activity.window
        window?.attributes = winParams
    }

    // Adjusts the current height relatively instead of setting it: with a 48px bar and a 24px
    // status bar, a portrait call makes 72 and a later landscape call returns 48, so two portrait
    // calls in a row would leave it at 96.
    fun updateTitleBarHeight(isPortrait: Boolean) {
        titleBar.layoutParams = (titleBar.layoutParams as ViewGroup.MarginLayoutParams?)?.apply {
            height = if (isPortrait) {
                height + statusBarHeight
            } else {
                height - statusBarHeight
            }
        }
    }

    // Resets zoom to 1x and hides the message panel immediately, without the animator, before
    // adjusting margins for the new orientation.
    fun applyOrientationLayout(isLandscape: Boolean) {
        textureGestureController.zoomTo(textureViewContainer, 1f, true)
        msgSendPanel.visibility = View.GONE
        if (isLandscape) {
            updateTitleBarHeight(false)
            titleAnimHelper.apply {
                // Removing the pending runnable before reposting keeps only one auto-dismiss timer
                // queued when landscape is applied again.
                titleContainer.removeCallbacks(titleDismissRunnable)
                // Shows the title fully at the start of each landscape session before the delayed
                // dismiss hides it.
                titleContainer.translationY = 0f
                titleContainer.postDelayed(titleDismissRunnable, autoDismissDelay)

                gestureController.listeners.add(gestureListener)
            }
            (btnClose.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.marginEnd = resources.getDimensionPixelSize(R.dimen.ui_standard_common_40)
                btnClose.layoutParams = it
            }
            (containerSwitchScreen.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.bottomMargin = resources.getDimensionPixelSize(R.dimen.ui_standard_common_34)
                containerSwitchScreen.layoutParams = it
            }
            (containerSendMsg.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.leftMargin = resources.getDimensionPixelSize(R.dimen.ui_standard_common_52)
                containerSendMsg.layoutParams = it
            }

            trackButtonEvent("landscape")
        } else {
            updateTitleBarHeight(true)
            // Portrait keeps the title visible, so the landscape auto-dismiss behaviour is
            // released here.
            titleAnimHelper.release()
            (btnClose.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.marginEnd = resources.getDimensionPixelSize(R.dimen.ui_standard_common_20)
                btnClose.layoutParams = it
            }
            (containerSwitchScreen.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.bottomMargin = resources.getDimensionPixelSize(R.dimen.ui_standard_common_40)
                containerSwitchScreen.layoutParams = it
            }
            (containerSendMsg.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.leftMargin = resources.getDimensionPixelSize(R.dimen.ui_standard_common_24)
                containerSendMsg.layoutParams = it
            }
            trackButtonEvent("portrait")
        }
    }

    // Plays the open animation backwards, scaling the panel from 1 to 0; the extra listener then
    // hides the panel and scrolls the list to the top. A call while the animator runs is ignored.
    fun hideMsgSendPanel() {
        if (!msgSendPanelAnim.isRunning) {
            msgSendPanelAnim.addListener(msgSendPanelAnimListener)
            msgSendPanelAnim.reverse()
        }
    }

    fun showLeaveRoomDialog() {
        activity?.let {
            val cancelable: Boolean? = false
            // An activity that does not implement the theme host falls back to the light dialog
            // theme.
            val themeMode = (it as? ThemeAware)?.themeMode ?: UIThemeMode.LIGHT
            val theme = if (themeMode == UIThemeMode.DARK) {
                R.style.ehi_ui_alert_theme_dark
            } else {
                R.style.ehi_ui_alert_theme_light
            }
            ConfirmDialog(it).let { d ->
                d.themeResId = theme
                d.apply {
                    // When configure returns true, the dialog can be closed neither by an outside
                    // touch nor by back, so only its two buttons dismiss it.
                    if (DialogOptions.configure(d, false, cancelable)) {
                        setCanceledOnTouchOutside(false)
                        setCancelable(false)
                    }
                }
                d.setTitleText(resString(R.string.tutor_pro_class_popup_exit))
                d.setMessageText(resString(R.string.tutor_pro_class_popup_exit_instruction))
                d.setNegativeButton(resString(R.string.tutor_pro_button_no)) { dialog ->
                    dialog.dismiss()
                    trackButtonEvent("no", "end_mission_popup")
                }
                d.setPositiveButton(resString(R.string.tutor_pro_exit)) { dialog ->
                    viewModel.leaveRoom(true)
                    trackButtonEvent("exit", "end_mission_popup")
                    dialog.dismiss()
                }
                d.show()
            }
        }
        // The popup show event is recorded even when there was no activity and no dialog was
        // shown.
        trackEvent("end_mission_popup")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view starts in portrait, so the status bar height is added once here; later
        // orientation changes adjust from this height.
        updateTitleBarHeight(true)

        textureViewContainer.setOnTouchListener(textureGestureController)
        background.setOnTouchListener(textureGestureController)
        // The close callback's flag chooses the tracked popup: true records add_time_popup, false
        // buy_now_popup.
        renewalBanner.setActionCallbacks(
            ExtendSessionAction(this),
            BuyNowAction(this)
        ) { type ->
            trackButtonEvent("close", if (type) "add_time_popup" else "buy_now_popup")
        }
        // extend the touch area of the back button
        val expandSize = UIUtils.dp2px(BaseApplication.getApp(), 4).toInt()
        (btnBack.parent as? View)?.post(
            ViewOffsetRunnable(
                btnBack,
                expandSize
            )
        )
        btnBack.clickFlow {
            activity?.onBackPressed()
            trackButtonEvent("pack_up")
        }
        btnExit.clickFlow {
            showLeaveRoomDialog()
            trackButtonEvent("end")
        }
        containerSwitchAudio.clickFlow {
            // The callback's flag maps true to the tracked name close_microphone and false to
            // open_microphone.
            activity?.let { viewModel.switchSpeakingState(it) { open ->
                trackButtonEvent(if(open)"close_microphone" else "open_microphone")
            } }
        }
        containerSwitchScreen.clickFlow {
            activity?.let {
                // Running tips animations are released before the orientation flips so they do not
                // continue against the old layout.
                tipsAnimHelper.release()
                toggleOrientation(it)
            }
        }

        tvTutorName.apply {
            // Expects a non-empty tutor name, because both the initial and the avatar color read
            // its first character.
            val tutorName = ProcessStateManager.getTutorName()
            text = tutorName
            tvTutorIcon.apply {
                text = Character.toUpperCase(tutorName[0]).toString()
            }
            vTutorAvatar?.delegate?.apply {
                // The color comes from the first character, ignoring case: "Maria" starts with
                // 'M', in the m to p band, so orange; '9' and '0' share the q to t color; any
                // other character, such as an accented letter or symbol, gets grey.
                fillColor = resColor(
                    when (tutorName[0]) {
                        in 'a'..'d', in 'A'..'D', in '1'..'2' -> R.color.ehi_ui_color_brand1
                        in 'e'..'h', in 'E'..'H', in '3'..'4' -> R.color.ehi_ui_color_green1
                        in 'i'..'l', in 'I'..'L', in '5'..'6' -> R.color.ehi_ui_color_blue1
                        in 'm'..'p', in 'M'..'P', in '7'..'8' -> R.color.ehi_ui_color_orange1
                        in 'q'..'t', in 'Q'..'T', '9', '0' -> R.color.ui_standard_color_FFC42D
                        in 'U'..'Z', in 'u'..'z' -> R.color.ui_standard_color_7D3FFF
                        else -> R.color.ehi_ui_color_grey3
                    }
                )
                apply()
            }

        }

        if (!tutorProShowChat) {
            rcvChatHistory.visibility = View.GONE
        } else {
            rcvChatHistory.apply {
                // reverseLayout is true, so adapter position 0 sits at the bottom of the list and
                // later positions stack upward.
                layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, true)
                overScrollMode = View.OVER_SCROLL_NEVER
                adapter = chatHistoryAdapter
                itemAnimator = ChatItemAnimator()
            }
        }

        // Inside run, this is msgSendPanel, so visibility and post act on the panel.
        msgSendPanel.run {
            if (!tutorProShowChat) {
                containerSendMsg.visibility = View.GONE
                visibility = View.GONE
            } else {
                containerSendMsg.clickFlow {
                    showMsgSendPanel()
                    trackButtonEvent("common_messge")
                }
                // Posted so the setup task runs after the panel has been laid out.
                post(InitMsgSendPanelTask(this))
                rcvMsgSendList.apply {
                    layoutManager = LinearLayoutManager(activity)
                    overScrollMode = View.OVER_SCROLL_NEVER
                    val adapter =
                        MsgSendAdapter {
                            viewModel.sendMessage(it)
                            hideMsgSendPanel()
                            trackButtonEvent("send_common_messge")
                        }
                    this.adapter = adapter
                    addOnScrollListener(
                        MsgSendListScrollListener(
                            this,
                            adapter,
                            this@LiveRoomFragment,
                            this@run
                        )
                    )
                    addItemDecoration(
                        LineItemDecoration(
                            requireActivity(),
                            LinearLayoutManager.VERTICAL,
                            0f,
                            0.5f,
                            0.5f,
                            0f,
                            resColor(R.color.ehi_ui_color_grey4),
                            20f,
                            20f
                        )
                    )
                }
                btnPanelClose.clickFlow {
                    hideMsgSendPanel()
                }
                // The room gesture listener is added only when chat is enabled.
                textureGestureController.let {
                    it.listeners.add(RoomGestureListener(this@LiveRoomFragment))
                }
            }
        }

        viewModel.observeRoomState(this)

        // All observers are bound to the view lifecycle, so they stop receiving updates once the
        // view is destroyed and are registered again if the view is recreated.
        viewModel.getSpeakingEnabled().observe(viewLifecycleOwner, SpeakingEnabledObserver(this))
        viewModel.getVolume().observe(viewLifecycleOwner, VolumeObserver(this))
        viewModel.getTipType().observe(viewLifecycleOwner, TipTypeObserver(this))
        viewModel.getLeftRoom().observe(viewLifecycleOwner, LeftRoomObserver(this))
        viewModel.getRtcState().observe(viewLifecycleOwner, RtcStateObserver(this))
        viewModel.getRemainingSeconds().observe(
            viewLifecycleOwner,
            RemainingTimeObserver(
                this,
                ProcessStateManager.getLastChargeTimeData().value
            )
        )
        viewModel.getTipText().observe(
            viewLifecycleOwner,
            TipTextObserver(this)
        )
        viewModel.getNetUnstableTips().observe(
            viewLifecycleOwner,
            NetUnstableTipsObserver(this)
        )
        // Pausing precedes joining with the video container, and it comes after every observer is
        // registered so the first RTC state changes are seen.
        viewModel.pauseRtc()
        viewModel.joinRtc(textureViewContainer)

    }

    val msgSendPanelAnim by lazy {
        // With a Path and two property names, the path's x drives scaleX and its y drives scaleY;
        // the line from (0,0) to (1,1) scales both from 0 to 1 together.
        ObjectAnimator.ofFloat(
            msgSendPanel,
            "scaleX",
            "scaleY",
            Path().apply {
                moveTo(0f, 0f)
                lineTo(1f, 1f)
            }
        ).apply {
            interpolator = CubicBezierInterpolator(0.5f, 0.00f, 0.5f, 1.0f)
            // Opening and closing each last 120 ms, since hiding plays this same animator in
            // reverse.
            duration = 120
            addListener(object : Animator.AnimatorListener {
                // Also fires on reverse. The pivot is placed so the panel grows from the send
                // button: with a 40x40 button and a 300px high panel, the pivot is (20, 280).
                override fun onAnimationStart(animator: Animator) {
                    msgSendPanel?.apply {
                        visibility = View.VISIBLE
                        pivotX = (containerSendMsg.width / 2).toFloat()
                        pivotY = (height - containerSendMsg.height / 2).toFloat()
                    }
                }

                override fun onAnimationRepeat(animator: Animator) {}

                override fun onAnimationEnd(animator: Animator) {}

                override fun onAnimationCancel(animator: Animator) {}
            })
        }
    }

    // Attached only for the hide direction; showMsgSendPanel detaches it so a forward run does not
    // hide the panel when it ends.
    private val msgSendPanelAnimListener by lazy {
        object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                // Scrolling back to the top means the panel opens at its first message next time.
                rcvMsgSendList.scrollToPosition(0)
                msgSendPanel?.visibility = View.GONE
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

        }
    }

    // Ignored while the animator runs, so a show cannot interrupt a hide halfway; the hide
    // listener is removed first so the end of the forward run leaves the panel visible.
    fun showMsgSendPanel() {
        if (!msgSendPanelAnim.isRunning) {
            msgSendPanelAnim.removeListener(msgSendPanelAnimListener)
            msgSendPanelAnim.start()
        }
    }

    // Only exact portrait switches to landscape; any other requested orientation, such as
    // unspecified, is treated as leaving landscape and goes to portrait.
    fun toggleOrientation(activity: Activity) {
        if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            activity.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            setWindowFlag(
                activity,
                WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                true
            )
            // Speaking is turned on when entering landscape and off when returning to portrait.
            viewModel.setSpeaking(true)
            applyOrientationLayout(isLandscape = true)
        } else {
            val fromLandscape =
                activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            setWindowFlag(
                activity,
                WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                false
            )
            viewModel.setSpeaking(false)
            // The title bar already has the portrait height unless the previous layout was
            // landscape, so the portrait layout's addition is balanced out here.
            if (!fromLandscape) {
                updateTitleBarHeight(false)
            }
            applyOrientationLayout(isLandscape = false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Helpers are released first so no delayed title or tips animation runs against the
        // destroyed view.
        titleAnimHelper.release()
        tipsAnimHelper.release()
        viewModel.resumeRtc()
        // The video container is handed to setLocalView after RTC is resumed, in place of the
        // pause done at view creation.
        viewModel.setLocalView(textureViewContainer)
        chatHistoryAdapter.apply {
            // Polls until the queue is empty, cancelling each job; a null from poll is skipped.
            while (pendingJobs.isNotEmpty()) {
                pendingJobs.poll()?.cancel()
            }
        }
    }

    // Records a show event; question_id is passed as is, while the other ids are converted to
    // strings.
    fun trackEvent(itemType: String) {
        CommonEventTracker.trackShow(
            this@LiveRoomFragment, fromPageInfo?.getPageName(),
            currentPageInfo?.getPageName(),
            params = hashMapOf(
                "item_type" to itemType,
                "question_id" to ProcessStateManager.questionId,
                "room_id" to ProcessStateManager.getClassroomId().toString(),
                "solution_id" to ProcessStateManager.solutionId.toString(),
                "teacher_id" to ProcessStateManager.getTutorUserId().toString()
            )
        )
    }

    // Records a click; item_type is null unless the caller names the popup, such as
    // end_mission_popup in the leave dialog.
    fun trackButtonEvent(buttonType: String, itemType: String? = null) {
        CommonEventTracker.trackClick(
            this@LiveRoomFragment, fromPageInfo?.getPageName(),
            currentPageInfo?.getPageName(),
            params = hashMapOf(
                "item_type" to itemType,
                "button_type" to buttonType,
                "question_id" to ProcessStateManager.questionId,
                "room_id" to ProcessStateManager.getClassroomId().toString(),
                "solution_id" to ProcessStateManager.solutionId.toString(),
                "teacher_id" to ProcessStateManager.getTutorUserId().toString()
            )
        )
    }

}
