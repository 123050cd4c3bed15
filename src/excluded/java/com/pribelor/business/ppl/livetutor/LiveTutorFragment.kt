/*
 * Runs the live tutoring page: a web blackboard in a WebView, with native views around it for the
 * question stem, the toolbar count-down, the talk button and a text input above the keyboard.
 * onCreate reads the page data from the arguments. onViewCreated looks up every required view into
 * the binding objects, builds the animation and count-down helpers, wires the touch handlers and
 * plays the entry animation. initData then subscribes to the activity-scoped view model, pushing
 * side-list updates to the front end and reacting to count-down and hold state. Web business
 * handlers registered in addWebViewAndLoad start a room connection or refresh membership, and
 * onDestroy removes them.
 */
package com.pribelor.business.ppl.livetutor

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.app.image.convert.toImageInfo
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.button.GButton
import com.bytedance.android.ehi.ui.view.dialog.DialogTemplate
import com.bytedance.android.ehi.ui.view.dialog.TemplateGDialog
import com.bytedance.android.ehi.ui.view.navigation.GNavigation
import com.bytedance.common.utility.UIUtils
import com.bytedance.report.ExceptionReporter
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.common.ui.click.setOnSafeClickListener
import com.common.ui.ktx.activityEventDispatcher
import com.common.ui.ktx.gone
import com.common.ui.ktx.hasText
import com.common.ui.ktx.invisible
import com.common.ui.ktx.runOnMain
import com.common.ui.ktx.safeGet
import com.common.ui.ktx.toJson
import com.common.ui.ktx.updateBottomMargin
import com.common.ui.ktx.updateTopMargin
import com.common.ui.ktx.updateTopPadding
import com.common.ui.ktx.visible
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.pribelor.business.ppl.data.question.image.QuestionImageItem
import com.pribelor.business.ppl.databinding.FragmentLiveTutorResultBinding
import com.pribelor.business.ppl.databinding.LiveTutorCountDownReminderBinding
import com.pribelor.business.ppl.databinding.LiveTutorKeepAskingGroupBinding
import com.pribelor.business.ppl.databinding.LiveTutorSolvingGroupBinding
import com.pribelor.business.ppl.databinding.LiveTutorToolBarBinding
import com.pribelor.business.ppl.livetutor.animation.EnterFadeInAnimListener
import com.pribelor.business.ppl.livetutor.animation.EnterFadeInRunnable
import com.pribelor.business.ppl.livetutor.animation.EnterLottieAnimListener
import com.pribelor.business.ppl.livetutor.animation.EnterWithHistoryRunnable
import com.pribelor.business.ppl.livetutor.animation.FreeTrialTextAnimListener
import com.pribelor.business.ppl.livetutor.animation.KeepAskingImgAnimRunnable
import com.pribelor.business.ppl.livetutor.animation.KeepAskingTextAnimRunnable
import com.pribelor.business.ppl.livetutor.animation.LiveTutorAnimationHelper
import com.pribelor.business.ppl.livetutor.countdown.CountDownHelper
import com.pribelor.business.ppl.livetutor.countdown.ReminderArrowRunnable
import com.pribelor.business.ppl.livetutor.dialog.LiveTutorEndDialog
import com.pribelor.business.ppl.livetutor.speak.AiSpeakViewHolder
import com.pribelor.business.ppl.livetutor.view.MicroViewAnimator
import com.pribelor.business.ppl.livetutor.viewmodel.LiveTutorViewModel
import com.pribelor.business.ppl.starter.LiveTutorStarter.StartLiveTutorPageData
import com.welsato.common.track.EventLogger
import com.welsato.h.fe_live_tutor.proto.PB_FE_LIVE_TUTOR
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.business.web.fragment.BaseWebFragment
import com.ss.android.common.imageloader.image.ImageLoadScene
import com.ss.android.common.imageloader.image.ImageLoader
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.keyboard.KeyBoardDetectorCompat
import com.ss.android.common.utility.keyboard.KeyboardHeightListener
import com.ss.android.common.utility.keyboard.KeyboardInsetsListener
import com.ss.android.common.utility.keyboard.KeyboardStatus
import com.ss.android.common.utility.keyboard.KeyboardVisibilityListener
import com.ss.android.common.utility.resource.ResourceUtils
import com.ss.android.common.utility.system.AppPreferences
import com.ss.android.common.utility.system.DebugChannel
import com.ss.android.common.utility.system.ScreenUtils
import com.ss.android.log.core.Logger
import com.ss.android.service.live_tutor.LiveTutorLogger
import com.ss.android.service.live_tutor.LogType
import com.ss.android.service.live_tutor.state.AiState
import com.ss.android.service.membership.PurchaseSuccessHandler
import com.ss.android.service.membership.PurchaseTicketSuccessType
import com.ss.android.service.web.api.WebDelegate
import com.ss.android.service.web.bridge.WebJsbCallback
import com.ss.android.service.web.handler.BusinessHandler
import com.ss.android.ui_standard.animate.SafeLottieView
import com.ss.android.ui_standard.input.ChatInputView
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.ss.android.ui_standard.roundview.RoundConstraintLayout
import com.ss.android.ui_standard.roundview.RoundLinearLayout
import com.ss.android.ui_standard.utils.view.touch.setHoldListener
import com.ss.android.ui_standard.utils.view.touch.setPressAndClickListener
import com.ss.android.ui_standard.widgets.ErrorStatusViewGroup
import com.ss.android.widget.toast.ToastHelper
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.trace.page.IBaseTracePage
import com.ss.membership.info.sync.MembershipManager
import j.f.x0.e.x
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File

/**
 * Web fragment for the live tutor page; it also takes JS bridge callbacks, animation-helper
 * callbacks and keyboard visibility and height events, passing the keyboard events on to
 * showKeyboard and hideKeyboard.
 */
class LiveTutorFragment : BaseWebFragment(),
    WebJsbCallback,
    LiveTutorAnimationHelper.Callback,
    KeyboardVisibilityListener,
    KeyboardHeightListener {

    /**
     * Filled in onCreate from the "startLiveTutorPageData" argument; when it is null, ids fall
     * back to 0 and strings to "" wherever they are read.
     */
    var pageData: StartLiveTutorPageData? = null
    /**
     * Created in onViewCreated, read by the countDownTime observer in initData and stopped in
     * onDestroy.
     */
    var countDownHelper: CountDownHelper? = null
    /**
     * Built in onViewCreated from the aiSpeakMode, bottomBgAiSpeak and bottomBg views.
     */
    var aiSpeakViews: AiSpeakViewHolder? = null

    /**
     * 输入框顶部位置的参考值
     */
    var keyboardOffset = 0

    /**
     * 是否正在建立连接，防止重复连接
     */
    var isConnecting = false

    /**
     * While false, each onNotifyPageReady call starts a collector on roomStateFlow.
     */
    var isLoaded = false

    /**
     * Mic Icon 动画相关
     */
    var microViewAnimator: MicroViewAnimator? = null

    /**
     * 直播间挂起时的弹窗
     */
    var holdOnDialog: DialogFragment? = null

    /**
     * 界面的 binding 类
     */
    var binding: FragmentLiveTutorResultBinding? = null
    /**
     * Bound in onViewCreated to the keepAskingGroup found under subTitlesArea and handed to the
     * animation helper together with solvingBinding.
     */
    var keepAskingBinding: LiveTutorKeepAskingGroupBinding? = null
    /**
     * Bound in onViewCreated to the solvingGroup found under subTitlesArea; the non-null assertion
     * there assumes the bind succeeded.
     */
    var solvingBinding: LiveTutorSolvingGroupBinding? = null

    /**
     * Created in onViewCreated; its isPlayingEnterAnimation flag decides whether onNotifyPageReady
     * may reveal normalView, and its sound player is released in onDestroyView.
     */
    var animationHelper: LiveTutorAnimationHelper? = null

    /**
     * liveTutor 相关的所有业务逻辑处理
     */
    val viewModel: LiveTutorViewModel by activityViewModels()

    /**
     * Registered with the activity event dispatcher in onAttach and removed in onDetach, so it
     * only receives events while the fragment is attached.
     */
    val keyboardListener = LiveTutorDismissListener()

    /**
     * Lazy, so the tracker is built the first time exitPage logs the exit event; it holds a
     * reference to this fragment.
     */
    val liveTutorEventTracker by lazy { LiveTutorEventTracker(this) }

    /**
     * Registered under "livetutor_start_room" in addWebViewAndLoad; when the web page sends that
     * business event, a connection starts without the free-trial text fade.
     */
    val startRoomHandler = object : BusinessHandler {
        override fun handle(dataMap: Map<String, String>, dataString: String) {
            Logger.d("LiveTutorFragment", " receive liveTutorStartRoom business ")
            startConnectLiveTutor(false)
        }

        // Keyed by the host activity's hash code; with no activity, Kotlin's nullable toString
        // gives the text "null".
        override val uniqueId: String
            get() = activity?.hashCode().toString()
    }

    /**
     * Registered under "purchase_ticket_success" in addWebViewAndLoad and removed in onDestroy.
     */
    val purchaseSuccessBusinessHandler = object : PurchaseSuccessHandler {
        // Null when the host is not a BaseActivity.
        override val uniqueId: String?
            get() = (activity as? BaseActivity)?.getActivityKey()

        override fun handlePurchaseSuccess(
            type: PurchaseTicketSuccessType,
            extraCount: Int?,
            extraId: Long?
        ) {
            Logger.d("LiveTutorFragment", "handlePurchaseSuccess, type: $type")
            // Only a LIVE_TUTOR purchase triggers work; every other ticket type is logged and
            // ignored.
            when (type) {
                PurchaseTicketSuccessType.LIVE_TUTOR -> {
                    Logger.d("LiveTutorFragment", "live tutor purchase success")
                    // The loading overlay stays up until the membership refresh finishes, and the
                    // connection starts only after that, so it runs with the refreshed membership.
                    GlobalLoadingHelper.show()
                    MembershipManager.refresh(onFinish = {
                        GlobalLoadingHelper.hide()
                        startConnectLiveTutor(false)
                    })
                }
                else -> {
                }
            }
        }
    }

    /**
     * 上一次加载的题干图片地址
     */
    var lastImageUrl: String = ""

    /**
     * The WebView is added into the blackBoardArea frame; before the view exists this returns
     * null.
     */
    override fun getWebViewContainerView(): ViewGroup? {
        return view?.findViewById<FrameLayout>(R.id.blackBoardArea)
    }

    /**
     * Transparent so the native background and question stem layers under the blackboard stay
     * visible.
     */
    override fun getWebViewBgColor(): Int {
        return ResourceUtils.getColor(R.color.ui_standard_color_transparent)
    }

    /**
     * 开始新建一个直播间
     */
    override fun requestLiveTutorRoom() {
        // Nothing is requested when the fragment is detached; the flag tells the view model
        // whether a history list exists, and a missing source becomes "".
        activity?.let {
            viewModel.startLiveTutor(
                it, pageData?.questionId,
                pageData?.solutionId,
                hasLiveTutorList(),
                pageData?.source ?: ""
            )
        }
    }

    /**
     * 退出页面，直播间仍在使用时先弹退出确认框
     */
    fun exitPage() {
        // Confirmation is needed only when aiState holds a value other than DISCONNECTING; a null
        // state or DISCONNECTING finishes the activity directly.
        if (viewModel.aiState.value != null && viewModel.aiState.value != AiState.DISCONNECTING) {
            //当前直播间还有正在使用的，会弹退出确认框
            val alertDialog = DialogTemplate.TwoButton(
                ResourceUtils.getString(R.string.live_tutor_exit_title),
                ResourceUtils.getString(R.string.live_tutor_exit_text),
                ResourceUtils.getString(R.string.flutter_cancel),
                {
                    dismissExitConfirm()
                },
                ResourceUtils.getString(R.string.flutter_exit),
                {
                    exitConfirm()
                }
            )
            TemplateGDialog(alertDialog, true, true).P(childFragmentManager, "")
            // The exit event is logged when the confirmation dialog is offered, not when the user
            // confirms; missing question or solution ids are sent as "0".
            val tracker = liveTutorEventTracker
            val roomId = viewModel.getRoomId()
            val data = pageData
            EventLogger.log(
                tracker.fragment,
                event = "live_tutor_exit",
                params = mapOf(
                    "question_id" to (data?.questionId?.toString() ?: "0"),
                    "solution_id" to (data?.solutionId?.toString() ?: "0"),
                    "room_id" to roomId
                )
            )
        } else {
            // No active room, so the activity finishes at once with RESULT_OK.
            sendFinishResponse()
        }
    }

    /**
     * Dismisses the hold dialog only if it is currently added; the dialog's own button uses this
     * too, and state-loss dismissal avoids an exception after the state has been saved.
     */
    private fun hideHoldOn() {
        runOnMain {
            holdOnDialog?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
        }
    }

    /**
     * Called when the front end reports it is ready: it clears any earlier load error, hides the
     * global loading, may reveal the normal views and then sends the history payload.
     */
    override fun onNotifyPageReady(context: IBridgeContext?) {
        Logger.d(
            "LiveTutorFragment",
            "onNotifyPageReady: webview: $webview ,isPlayingEnterAnimation:${animationHelper?.isPlayingEnterAnimation == true}"
        )
        super.onNotifyPageReady(context)

        // Hides the error view that onPageLoadError may have shown before a successful reload.
        view?.findViewById<ErrorStatusViewGroup>(R.id.blackBoardAreaErrorStatusView)!!.gone()
        GlobalLoadingHelper.hide()

        // Comparing with false means nothing is shown when the helper is null or the entry
        // animation is still running; the entry animation reveals the views in that case.
        if (animationHelper?.isPlayingEnterAnimation == false) {
            view?.findViewById<Group>(R.id.normalView)!!.visible()
        }
        // Both collectors are bound to the view lifecycle scope and only log each event.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.boardEventFlow.collect {
                Logger.d("LiveTutorFragment", "boardEvent: $it")
            }
        }

        if (!isLoaded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.roomStateFlow.collect {
                    Logger.d("LiveTutorFragment", "roomState: $it")
                }
            }
        }

        // 给前端发送历史记录
        val resp = pageData?.historyResp
        // Message type 2 carries the history response, which may be null when the page data has
        // none.
        val historyMessage = PB_FE_LIVE_TUTOR.BlackBoradHistoryMessage()
        historyMessage.type = 2
        historyMessage.histroyResp = resp
        // The protobuf-style message is turned into JSON text and parsed before it is pushed to
        // the WebView.
        CommonJsbEvent.sendLiveTutorEvent(webview, JSONObject(historyMessage.toJson()))
        LiveTutorLogger.log(LogType.OTHER, "sendHistoryData to FE")
    }

    /**
     * Tears down per-view state: the keyboard tracking on the close icon, the room, the mic
     * animation and the sound effect player.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        binding?.liveTutorToolBar?.viewCloseIcon?.let {
            KeyboardStatus.detach(it)
        }

        // The room is closed every time the view is destroyed.
        viewModel.closeRoom(false, false)

        // KeyboardStatus is reached through its type name, so this flag is shared; resetting it
        // keeps a later page from starting with the keyboard marked as showing.
        KeyboardStatus.isShowing = false

        microViewAnimator?.release()
        //清理播放 Effect 相关资源
        animationHelper?.let { it.soundEffectPlayer.release() }
    }

    /**
     * Registers the keyboard dismiss listener with the hosting activity's event dispatcher;
     * contexts that are not an Activity are skipped.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? Activity)?.let {
            val dispatcher = it.activityEventDispatcher()
            dispatcher?.addListener(keyboardListener)
        }
    }

    /**
     * Removes the same listener instance that onAttach added.
     */
    override fun onDetach() {
        super.onDetach()
        (context as? Activity)?.let {
            val dispatcher = it.activityEventDispatcher()
            dispatcher?.removeListener(keyboardListener)
        }
    }

    /**
     * Returns an empty result intent with RESULT_OK and closes the activity; it does nothing when
     * the fragment is detached.
     */
    private fun sendFinishResponse() {
        val intent = Intent()
        activity?.let {
            it.setResult(Activity.RESULT_OK, intent)
            it.finish()
        }
    }

    private fun dismissExitConfirm() {
    }

    /**
     * Confirming exit has the same effect as leaving without an active room.
     */
    private fun exitConfirm() {
        sendFinishResponse()
    }

    override fun onKeyboardShow(height: Int) {
        showKeyboard(height)
    }

    override fun onKeyboardHide(height: Int) {
        hideKeyboard()
    }

    /**
     * A height of 0 or below counts as hidden; for example, a height of 840 shows the input with
     * an 840 px bottom margin.
     */
    override fun onKeyboardHeightChanged(height: Int) {
        if (height > 0) {
            showKeyboard(height)
        } else {
            hideKeyboard()
        }
    }

    /**
     * Undoes showKeyboard's input margin, input visibility and WebView offset, and tells the
     * client that the keyboard is closed.
     */
    fun hideKeyboard() {
        view?.findViewById<ChatInputView>(R.id.keyboardInput).updateBottomMargin(0)
        view?.findViewById<ChatInputView>(R.id.keyboardInput)!!.gone()
        webview?.translationY = 0f
        viewModel.liveTutorClient?.setKeyboardShowing(false)

        KeyboardStatus.isShowing = false
    }

    /**
     * Lifts the input box by the keyboard height, focuses it, then compares the input's window
     * position with keyboardOffset to decide whether the blackboard's top margin must change.
     */
    fun showKeyboard(height: Int) {
        view?.findViewById<ChatInputView>(R.id.keyboardInput).updateBottomMargin(height)
        view?.findViewById<ChatInputView>(R.id.keyboardInput)?.visible()
        view?.findViewById<ChatInputView>(R.id.keyboardInput)?.getInputView()?.requestFocus()

        val inputView = view?.findViewById<ChatInputView>(R.id.keyboardInput)
        var y = 0
        if (inputView != null) {
            // If the input view is missing, y stays 0 and the check below uses minus
            // keyboardOffset.
            val location = intArrayOf(0, 0)
            inputView.getLocationInWindow(location)
            y = location[1]
        }
        // For example, an input top at window y 300 with keyboardOffset 500 gives y = -200, so the
        // blackboard's top margin becomes 200.
        y -= keyboardOffset
        if (y < 0) {
            // 输入框被顶得过高时，把黑板区域整体上移
            view?.findViewById<FrameLayout>(R.id.blackBoardArea)?.updateTopMargin(-y)
            webview?.let {
                // pageDown(true) scrolls the WebView content to its bottom so the latest
                // blackboard content stays in view.
                runOnMain {
                    it.pageDown(true)
                }
            }
        } else {
            // When the input sits at or below the reference line, the blackboard keeps a zero top
            // margin.
            view?.findViewById<FrameLayout>(R.id.blackBoardArea)?.updateTopMargin(0)
        }
        viewModel.liveTutorClient?.setKeyboardShowing(true)

        KeyboardStatus.isShowing = true
    }

    /**
     * Optionally fades in the free-trial text, then connects in a coroutine on the view lifecycle
     * scope.
     */
    fun startConnectLiveTutor(showFreeTrial: Boolean) {
        if (showFreeTrial) {
            animationHelper?.let { helper ->
                ObjectAnimator.ofFloat(helper.binding.freeTrialText, View.ALPHA, 0f, 1f).apply {
                    startDelay = 0L
                    duration = 400L
                    interpolator = LinearInterpolator()
                    addListener(FreeTrialTextAnimListener(helper))
                    start()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // lifecycleScope runs on the main thread, so this check and the flag set below happen
            // before the first suspension; a second call during an ongoing connect returns here.
            if (isConnecting) {
                return@launch
            }
            // A null client makes the comparison false, so the connect still goes ahead; only an
            // explicit non-connectable client stops it.
            if (viewModel.liveTutorClient?.isConnectable() == false) {
                return@launch
            }
            isConnecting = true
            // Missing question or solution ids are sent as 0.
            val isSuccess = viewModel.connectLiveTutor(
                viewLifecycleOwner.lifecycle,
                viewLifecycleOwner.lifecycleScope,
                pageData?.questionId ?: 0L,
                pageData?.solutionId ?: 0L
            )
            // A failed connect only shows a toast; the flag is cleared on both outcomes so the
            // user can try again.
            if (!isSuccess) {
                ToastHelper.toaster.show(
                    ToastHelper.createConfig(),
                    ResourceUtils.getString(R.string.gauth_tutor_connection_unstable)
                )
            }
            isConnecting = false
        }
    }

    fun hideRecorderTips() {
        view?.findViewById<View>(R.id.recorderTips)?.gone()
    }

    /**
     * Null entries are skipped; hiding uses gone, so the hidden views give up their layout space.
     */
    fun changeViewsVisibility(views: Array<View?>, isVisible: Boolean) {
        if (isVisible) {
            for (item in views) {
                item?.visible()
            }
        } else {
            for (item in views) {
                item?.gone()
            }
        }
    }

    override fun resizeHeight(i1: Int) {
    }

    /**
     * The base page's own loading view is off; this page uses GlobalLoadingHelper.
     */
    override fun enableLoadingView(): Boolean {
        return false
    }

    override fun enableBackIntercept(): Boolean {
        return false
    }

    override fun sendButtonEnable(z: Boolean) {

    }

    override fun showShareBtn(z: Boolean) {

    }

    override fun showTitleBar(z: Boolean, z1: Boolean) {

    }

    /**
     * Runs the base setup and then puts the view model in its starting state before any observer
     * below is registered.
     */
    override fun initData() {
        super.initData()

        getViewModelState()

        //当侧边栏列表数量发送变化的时候，通知前端
        viewModel.printBoard.observe(viewLifecycleOwner) { printBoard ->
            val signalMessage = PB_FE_LIVE_TUTOR.BlackBoradSignalMessage()
            // Signal type 1 sends the whole current side list every time printBoard changes.
            signalMessage.type = 1
            signalMessage.liveTutorList = printBoard.values.toList()

            // A list counts as having memories when any entry's memories are non-empty.
            val hasMemories = printBoard.values.any { !it.memories.isNullOrEmpty() }
            if (hasMemories) {
                // 第一次收到带记忆的列表时，收起题干图片
                animationHelper?.let { helper ->
                    if (!helper.isTextQuestion && !helper.hasShrunkQuestionStem) {
                        // The flag is set before animating, so an image question shrinks its stem
                        // at most once per helper.
                        helper.hasShrunkQuestionStem = true
                        val stemPart = helper.binding.questionStemImagePart
                        // Start width is the screen width minus 20 dp on each side; at density 3
                        // on a 1080 px screen that is 1080 - 120 = 960 px, with height 672 px,
                        // shrinking to 558 x 360 px.
                        val startWidth = ScreenUtils.getScreenWidth() -
                            UIUtils.dip2Px(BaseApplication.getApp(), 20f).toInt() * 2
                        val startHeight = UIUtils.dip2Px(BaseApplication.getApp(), 224f).toInt()
                        val endWidth = UIUtils.dip2Px(BaseApplication.getApp(), 186f).toInt()
                        val endHeight = UIUtils.dip2Px(BaseApplication.getApp(), 120f).toInt()
                        (stemPart.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                            it.width = startWidth
                            it.height = startHeight
                            it.v = -1
                            stemPart.layoutParams = it
                            // Both animators write into the same layout params object and reassign
                            // it on each frame, so width and height updates do not overwrite each
                            // other and each one requests a new layout.
                            val widthAnimator = ValueAnimator.ofInt(startWidth, endWidth)
                            widthAnimator.duration = 330L
                            widthAnimator.addUpdateListener { animation ->
                                it.width = animation.animatedValue as Int
                                stemPart.layoutParams = it
                            }
                            val heightAnimator = ValueAnimator.ofInt(startHeight, endHeight)
                            heightAnimator.duration = 330L
                            heightAnimator.addUpdateListener { animation ->
                                it.height = animation.animatedValue as Int
                                stemPart.layoutParams = it
                            }
                            // Width and height shrink together over 330 ms with a linear
                            // interpolator set on the whole set.
                            val animationSet = AnimatorSet()
                            animationSet.playTogether(widthAnimator, heightAnimator)
                            animationSet.startDelay = 0L
                            animationSet.interpolator = LinearInterpolator()
                            animationSet.start()
                        }
                    }
                }
                // The solving area is shown on every update that carries memories, not only the
                // first.
                animationHelper?.showSolvingArea()
            }
            val postString = signalMessage.toJson()
            LiveTutorLogger.log(LogType.OTHER, "send to FE $postString")
            // If the serialized text fails to parse, local_test builds rethrow; other builds
            // report the error and send an empty JSON object.
            val postJson = try {
                JSONObject(postString)
            } catch (e: Exception) {
                val application = BaseApplication.getApp()
                val channel = AppPreferences.inst(application).getString("meta_channel", "")
                if (channel == "local_test") {
                    throw e
                }
                ExceptionReporter.report(e, "live tutor send answer $postString")
                JSONObject()
            }
            CommonJsbEvent.sendLiveTutorEvent(webview, postJson)
        }

        // These collectors use the fragment's lifecycle scope, so they live until the fragment is
        // destroyed, not just its view.
        lifecycleScope.launch {
            viewModel.startRoomFlow.collect {
                Logger.d("LiveTutorFragment", "startRoomState: $it")
            }
        }

        // The launch only defers registration; the observer itself is bound to the view lifecycle.
        lifecycleScope.launch {
            viewModel.speakState.observe(viewLifecycleOwner) {
                Logger.d("LiveTutorFragment", "speakState: $it")
            }
        }

        lifecycleScope.launch {
            viewModel.waitState.observe(viewLifecycleOwner) {
                Logger.d("LiveTutorFragment", "waitState: $it")
            }
        }

        // 倒计时，为空时停止
        viewModel.countDownTime.observe(viewLifecycleOwner) { leftTime ->
            val helper = countDownHelper
            // A null remaining time means the countdown is over or not running, so the helper
            // stops it.
            if (leftTime == null) {
                helper?.stopCountDown()
            } else {
                var reminderLeftMin = 0L
                if (helper != null) {
                    Logger.d("CountDownHelper", "showHeaderCountDown")
                    val helperBinding = helper.binding
                    if (helperBinding != null) {
                        helperBinding.liveTutorToolBar.llBetaVersionTip.invisible()
                        helperBinding.liveTutorToolBar.llCountDown.visible()
                        // The time is in milliseconds; for example, 125500 gives 2 minutes and
                        // 5500 ms, shown as "02:05".
                        if (leftTime >= 1000L) {
                            val minutes = leftTime / 60000L
                            val seconds = leftTime % 60000L / 1000
                            helperBinding.liveTutorToolBar.tvCountDown.text =
                                String.format("%02d:%02d", minutes, seconds)
                        } else {
                            // Under one second left, the end dialog opens once per helper, guarded
                            // by hasShowEndDialog, and the toolbar switches back to the beta tip.
                            if (!helper.hasShowEndDialog) {
                                helper.hasShowEndDialog = true
                                val data = helper.pageData
                                // A missing package id becomes 0 and a missing entrance becomes
                                // "".
                                LiveTutorEndDialog.show(
                                    helper.activity,
                                    helper.fragment,
                                    helper.viewModel.getRoomId(),
                                    data?.questionId ?: 0L,
                                    data?.solutionId ?: 0L,
                                    data?.packageId ?: 0L,
                                    data?.entranceFrom ?: "",
                                    true
                                )
                            }
                            helperBinding.liveTutorToolBar.llCountDown.invisible()
                            helperBinding.liveTutorToolBar.llBetaVersionTip.visible()
                        }
                    }
                }
                // The reminder runs on the first non-null tick and is then blocked by
                // hasShowReminder; the minutes come from the client's timeout config, or 0 when
                // there is none.
                val reminderHelper = countDownHelper
                if (reminderHelper != null) {
                    viewModel.liveTutorClient?.getConfig()?.timeoutConfig?.let {
                        reminderLeftMin = it.reminderLeftMin
                    }
                    Logger.d(
                        "CountDownHelper",
                        "showCountDownReminder, reminderLeftMin= $reminderLeftMin, hasShowReminder=${reminderHelper.hasShowReminder}, binding=${reminderHelper.binding}"
                    )
                    val helperBinding = reminderHelper.binding
                    if (helperBinding != null && !reminderHelper.hasShowReminder) {
                        // Posted so the arrow work runs on a later UI-thread pass, after
                        // llCountDown has been made visible above.
                        helperBinding.liveTutorToolBar.llCountDown.post(ReminderArrowRunnable(reminderHelper))
                        reminderHelper.hasShowReminder = true
                        // The minute count is formatted into the reminder string before the
                        // reminder becomes visible.
                        helperBinding.countDownReminderView.root.findViewById<GTextView>(R.id.tvGuideContent).text =
                            reminderHelper.activity?.getString(
                                R.string.live_tutor_count_down_reminder_text,
                                reminderLeftMin
                            )
                        helperBinding.countDownReminderView.root.visible()
                        // Any pending hide is removed first, so only one hide is queued, and it
                        // fires 5000 ms later.
                        reminderHelper.handler.removeCallbacks(reminderHelper.hideReminderRunnable)
                        reminderHelper.handler.postDelayed(reminderHelper.hideReminderRunnable, 5000L)
                    }
                }
            }
        }

        var lastAiState: AiState? = null

        viewModel.aiState.observe(viewLifecycleOwner) {
            lastAiState = it
        }

        // Each change of the hold state shows or dismisses the hold dialog.
        viewModel.isOnHold.observe(viewLifecycleOwner) {
            onHoldOnChanged(it)
        }
    }

    /**
     * A missing page data or resume flag is treated as a fresh start.
     */
    private fun getViewModelState() {
        viewModel.initState(pageData?.isResume ?: false)
    }

    override fun sendJsbEvent(eventName: String, jsonObject: JSONObject?) {

    }

    override fun enableGestureBack() {

    }

    /**
     * Fills the blackboard error view with the unstable-connection texts and a refresh button,
     * then shows it; the retry click set in onViewCreated reloads with a fresh WebView.
     */
    override fun onPageLoadError(webview: WebView?, errCode: Int, reason: String) {
        Logger.d("LiveTutorFragment", "onPageLoadError: webview: $webview")
        super.onPageLoadError(webview, errCode, reason)
        binding?.blackBoardAreaErrorStatusView
            ?.findViewById<ImageView>(R.id.ivError)
            ?.setImageResource(R.drawable.ui_standard_load_error)
        binding?.blackBoardAreaErrorStatusView
            ?.findViewById<GTextView>(R.id.tvError)
            ?.text = ResourceUtils.getString(R.string.gauth_tutor_connection_unstable)
        binding?.blackBoardAreaErrorStatusView
            ?.findViewById<GTextView>(R.id.tvErrorDes)
            ?.text = ResourceUtils.getString(R.string.gauth_tutor_refresh_try_again)
        binding?.blackBoardAreaErrorStatusView
            ?.findViewById<GButton>(R.id.btnError)
            ?.text = ResourceUtils.getString(R.string.ui_standard_refresh)
        binding?.blackBoardAreaErrorStatusView?.visible()
        GlobalLoadingHelper.hide()
    }

    /**
     * Reloads the blurred background only when the image address changes, then loads the sharp
     * image, preferring the remote image info and falling back to a local file.
     */
    private fun initQuestionStemImage(item: QuestionImageItem) {
        val imageInfo = item.stemImage?.toImageInfo()
        val localImage = item.localImageData?.getLocalImage()
        val imageUrl = localImage?.let { Uri.fromFile(File(it)).toString() } ?: imageInfo?.url

        // An address equal to the last one skips the blur reload, so repeated calls keep the
        // current background.
        if (imageUrl != null && imageUrl != lastImageUrl) {
            lastImageUrl = imageUrl

            //更新高斯模糊背景
            binding?.questionStemImageBackground?.let { background ->
                val blurRadius = UIUtils.dip2Px(BaseApplication.getApp(), 15f).toInt()
                try {
                    // Decoding to ARGB_8888 keeps full color for the blur post-processor.
                    val decodeOptionsBuilder = ImageDecodeOptionsBuilder()
                    decodeOptionsBuilder.setBitmapConfig(Bitmap.Config.ARGB_8888)
                    val decodeOptions = ImageDecodeOptions(decodeOptionsBuilder)
                    // The Fresco box blur runs 3 passes with a radius of 15 dp; at density 3 that
                    // is 45 px.
                    val request = ImageRequestBuilder
                        .newBuilderWithSource(Uri.parse(imageUrl))
                        .setImageDecodeOptions(decodeOptions)
                        .setPostprocessor(IterativeBoxBlurPostProcessor(3, blurRadius))
                        .build()
                    // Passing the old controller lets Fresco reuse it when it can, instead of
                    // building a new one for each image change.
                    val controller = Fresco.newDraweeControllerBuilder()
                        .setOldController(background.controller)
                        .setImageRequest(request)
                        .build()
                    background.controller = controller
                } catch (e: Exception) {
                    // Any failure is only logged, and the background keeps the image it had.
                    Logger.e("FrescoUtils", "loadBlurImage error")
                }
            }
        }

        binding?.questionStemImageContent?.let {
            it.hierarchy.setActualImageScaleType(x.n)
        }

        // Remote image info wins; the local-file branch runs only when there is no image info and
        // the path has text.
        if (imageInfo != null) {
            //更新最终展示图片
            binding?.questionStemImageContent?.let { contentView ->
                val pageName = (context as? IBaseTracePage)?.getCurrentPageInfo()?.pageName ?: ""
                // Page names are empty when the host context is not an IBaseTracePage.
                val fromPageName = (context as? IBaseTracePage)?.getFromPageInfo()?.pageName ?: ""
                ImageLoader.load(
                    contentView,
                    imageInfo,
                    ImageLoadScene.LIVE_TUTOR.getSceneName(),
                    pageName,
                    fromPageName,
                    QuestionStemImageLoadListener()
                )
            }
        } else if (localImage != null && localImage.hasText()) {
            // 没有网络图片时使用本地图片
            val url = Uri.fromFile(File(localImage)).toString()
            try {
                binding?.questionStemImageContent?.let {
                    it.hierarchy?.u(Drawable.createFromPath(localImage), x.n)
                }
            } catch (e: NullPointerException) {
                // A NullPointerException while setting the local placeholder is reported; the file
                // uri is still set below.
                ExceptionReporter.report(e, "updateLocalImage")
            }
            binding?.questionStemImageContent?.setImageURI(url)

            val request = ImageRequest.fromUri(url)
            Fresco.getImagePipeline().f(request, null)
        }
        // Tapping the question image closes the text input.
        binding?.questionStemImageContent?.setOnSafeClickListener {
            hideKeyboard()
        }
    }

    /**
     * Builds the bindings and helpers, sets up input controls, the debug log, the question
     * display, the entry animation and the keyboard listeners, in that order.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds the binding by hand, so each required view lookup throws a NullPointerException
        // naming the missing resource, for example one ending in id/debugLog.
        val resultBinding = run {
            fun missingView(root: View, id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: ".concat(root.resources.getResourceName(id)))

            val aiSpeakGroup = view.findViewById<Group>(R.id.aiSpeakGroup)
                ?: missingView(view, R.id.aiSpeakGroup)
            val aiSpeakMode = view.findViewById<SafeLottieView>(R.id.aiSpeakMode)
                ?: missingView(view, R.id.aiSpeakMode)
            val background = view.findViewById<View>(R.id.background)
                ?: missingView(view, R.id.background)
            val blackBoardArea = view.findViewById<FrameLayout>(R.id.blackBoardArea)
                ?: missingView(view, R.id.blackBoardArea)
            val blackBoardAreaErrorStatusView =
                view.findViewById<ErrorStatusViewGroup>(R.id.blackBoardAreaErrorStatusView)
                    ?: missingView(view, R.id.blackBoardAreaErrorStatusView)
            val bottomBg = view.findViewById<ImageView>(R.id.bottomBg)
                ?: missingView(view, R.id.bottomBg)
            val bottomBgAiSpeak = view.findViewById<SafeLottieView>(R.id.bottomBgAiSpeak)
                ?: missingView(view, R.id.bottomBgAiSpeak)
            val countDownReminderView = view.findViewById<View>(R.id.countDownReminderView)
                ?: missingView(view, R.id.countDownReminderView)
            val countDownReminderContent =
                countDownReminderView.findViewById<GradientConstraintLayout>(R.id.countDownReminderContent)
                    ?: missingView(countDownReminderView, R.id.countDownReminderContent)
            val ivTopArrow = countDownReminderView.findViewById<ImageView>(R.id.ivTopArrow)
                ?: missingView(countDownReminderView, R.id.ivTopArrow)
            val tvGuideContent = countDownReminderView.findViewById<GTextView>(R.id.tvGuideContent)
                ?: missingView(countDownReminderView, R.id.tvGuideContent)
            // The reminder binding is built from the reminder root and the three children found
            // inside it.
            val countDownReminderBinding = LiveTutorCountDownReminderBinding(
                countDownReminderView as ConstraintLayout,
                countDownReminderContent,
                ivTopArrow,
                tvGuideContent
            )
            val debugLog = view.findViewById<GTextView>(R.id.debugLog)
                ?: missingView(view, R.id.debugLog)
            val freeTrialText = view.findViewById<GTextView>(R.id.freeTrialText)
                ?: missingView(view, R.id.freeTrialText)
            val keepAskingGroup = view.findViewById<View>(R.id.keepAskingGroup)
                ?: missingView(view, R.id.keepAskingGroup)
            val keepAskingGroupBinding = LiveTutorKeepAskingGroupBinding.bind(keepAskingGroup)
            val keyboardInput = view.findViewById<ChatInputView>(R.id.keyboardInput)
                ?: missingView(view, R.id.keyboardInput)
            val liveTutorCenterTitle = view.findViewById<GTextView>(R.id.liveTutorCenterTitle)
                ?: missingView(view, R.id.liveTutorCenterTitle)
            val liveTutorEnterLottie = view.findViewById<SafeLottieView>(R.id.liveTutorEnterLottie)
                ?: missingView(view, R.id.liveTutorEnterLottie)
            val liveTutorToolBar = view.findViewById<View>(R.id.liveTutorToolBar)
                ?: missingView(view, R.id.liveTutorToolBar)
            val header = liveTutorToolBar.findViewById<ConstraintLayout>(R.id.header)
                ?: missingView(liveTutorToolBar, R.id.header)
            // The toolbar root must be a ConstraintLayout, or this cast throws; it fills both root
            // slots of the toolbar binding.
            val toolBarRoot = liveTutorToolBar as ConstraintLayout
            val llBetaVersionTip = liveTutorToolBar.findViewById<RoundLinearLayout>(R.id.llBetaVersionTip)
                ?: missingView(liveTutorToolBar, R.id.llBetaVersionTip)
            val llCountDown = liveTutorToolBar.findViewById<RoundLinearLayout>(R.id.llCountDown)
                ?: missingView(liveTutorToolBar, R.id.llCountDown)
            val tvBetaVersionTip = liveTutorToolBar.findViewById<GTextView>(R.id.tvBetaVersionTip)
                ?: missingView(liveTutorToolBar, R.id.tvBetaVersionTip)
            val tvCountDown = liveTutorToolBar.findViewById<GTextView>(R.id.tvCountDown)
                ?: missingView(liveTutorToolBar, R.id.tvCountDown)
            val tvTitle = liveTutorToolBar.findViewById<GTextView>(R.id.tvTitle)
                ?: missingView(liveTutorToolBar, R.id.tvTitle)
            val viewCloseIcon = liveTutorToolBar.findViewById<View>(R.id.viewCloseIcon)
                ?: missingView(liveTutorToolBar, R.id.viewCloseIcon)
            val viewFeedbackIcon = liveTutorToolBar.findViewById<View>(R.id.viewFeedbackIcon)
                ?: missingView(liveTutorToolBar, R.id.viewFeedbackIcon)
            val toolBarBinding = LiveTutorToolBarBinding(
                toolBarRoot, header, toolBarRoot,
                llBetaVersionTip, llCountDown, tvBetaVersionTip, tvCountDown,
                tvTitle, viewCloseIcon, viewFeedbackIcon
            )
            val normalView = view.findViewById<Group>(R.id.normalView)
                ?: missingView(view, R.id.normalView)
            val questionStemImageBackground =
                view.findViewById<SimpleDraweeView>(R.id.questionStemImageBackground)
                    ?: missingView(view, R.id.questionStemImageBackground)
            val questionStemImageContent =
                view.findViewById<SimpleDraweeView>(R.id.questionStemImageContent)
                    ?: missingView(view, R.id.questionStemImageContent)
            val questionStemImagePart = view.findViewById<CardView>(R.id.questionStemImagePart)
                ?: missingView(view, R.id.questionStemImagePart)
            val questionStemParent = view.findViewById<ConstraintLayout>(R.id.questionStemParent)
                ?: missingView(view, R.id.questionStemParent)
            // The fragment's root view must be a ConstraintLayout; it fills both root slots of the
            // page binding.
            val rootLayout = view as ConstraintLayout
            val solvingGroup = view.findViewById<View>(R.id.solvingGroup)
                ?: missingView(view, R.id.solvingGroup)
            val solvingGroupBinding = LiveTutorSolvingGroupBinding.bind(solvingGroup)
            val subTitlesArea = view.findViewById<ConstraintLayout>(R.id.subTitlesArea)
                ?: missingView(view, R.id.subTitlesArea)
            val subTitlesAreaBottomLine = view.findViewById<Guideline>(R.id.subTitlesAreaBottomLine)
                ?: missingView(view, R.id.subTitlesAreaBottomLine)
            val tvQuestion = view.findViewById<GTextView>(R.id.tvQuestion)
                ?: missingView(view, R.id.tvQuestion)
            FragmentLiveTutorResultBinding(
                rootLayout, aiSpeakGroup,
                aiSpeakMode, background, blackBoardArea, blackBoardAreaErrorStatusView, bottomBg,
                bottomBgAiSpeak, countDownReminderBinding, debugLog, freeTrialText, keepAskingGroupBinding, keyboardInput,
                liveTutorCenterTitle, liveTutorEnterLottie, toolBarBinding, normalView, questionStemImageBackground,
                questionStemImageContent, questionStemImagePart, questionStemParent, rootLayout, solvingGroupBinding,
                subTitlesArea, subTitlesAreaBottomLine, tvQuestion
            )
        }
        binding = resultBinding

        // These bindings come from the groups found under subTitlesArea and are the ones passed to
        // the animation helper.
        keepAskingBinding = LiveTutorKeepAskingGroupBinding.bind(
            resultBinding.subTitlesArea.findViewById(R.id.keepAskingGroup)
        )
        solvingBinding = LiveTutorSolvingGroupBinding.bind(
            resultBinding.subTitlesArea.findViewById(R.id.solvingGroup)
        )
        // The last argument is true only when the page data has question text.
        animationHelper = LiveTutorAnimationHelper(
            resultBinding,
            this,
            keepAskingBinding!!,
            solvingBinding!!,
            pageData?.questionText?.hasText() == true
        )
        // The helper captures the binding, page data and activity as they are now.
        countDownHelper = CountDownHelper(binding, pageData, activity, this, viewModel)

        //如果当前没有侧边栏目录的时候，显示"立即提问"的 icon
        if (hasLiveTutorList()) {
            viewModel.canAsk.j(true)
            view.findViewById<GTextView>(R.id.keepAskingImgText)
                ?.text = ResourceUtils.getString(R.string.live_tutor_keep_asking_text)
        } else {
            viewModel.canAsk.j(false)
            viewModel.aiStateData.j(AiState.DISCONNECTING)
            view.findViewById<GTextView>(R.id.keepAskingImgText)
                ?.text = ResourceUtils.getString(R.string.live_tutor_start_asking_text)
        }

        // Tied to the view lifecycle owner, so the back callback is removed when the view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, LiveTutorBackPressedCallback(this))

        aiSpeakViews = AiSpeakViewHolder(
            view.findViewById(R.id.aiSpeakMode),
            view.findViewById(R.id.bottomBgAiSpeak),
            view.findViewById(R.id.bottomBg)
        )

        // 控制按压和点击的监听
        view.findViewById<ConstraintLayout>(R.id.keepAskingGroup)?.setPressAndClickListener(
            KeepAskingTouchHandler(this),
            { hideRecorderTips() },
            { hideKeyboard() }
        )
        // Set when a hold starts and read only to log how long the mic was pressed.
        var pressStartTime = 0L
        var isPressing = false
        // Starting a hold on the mic button hides the recorder tips; ending it logs the press
        // duration.
        view.findViewById<ConstraintLayout>(R.id.microBtn)?.setHoldListener(
            onHoldStart = {
                pressStartTime = System.currentTimeMillis()
                isPressing = true
                hideRecorderTips()
            },
            onHoldEnd = {
                isPressing = false
                Logger.d("LiveTutorFragment", "micro press duration: ${System.currentTimeMillis() - pressStartTime}")
            }
        )

        // Tapping the tips hides them.
        view.findViewById<View>(R.id.recorderTips)?.setOnSafeClickListener {
            hideRecorderTips()
        }
        view.findViewById<ChatInputView>(R.id.keyboardInput)?.setInputListener({
            hideKeyboard()
        })
        view.findViewById<ChatInputView>(R.id.keyboardInput)?.getInputView()
            ?.setHint(R.string.live_tutor_input_field_placeholder_text)
        // The input shows at most two lines.
        view.findViewById<ChatInputView>(R.id.keyboardInput)?.getInputView()?.maxLines = 2
        // The filter list is copied and extended because assigning filters replaces the whole
        // array; existing filters stay and a 300-character limit is added.
        view.findViewById<ChatInputView>(R.id.keyboardInput)?.getInputView()?.filters?.let { filters ->
            val filterList = filters.toMutableList()
            filterList.add(InputFilter.LengthFilter(300))
            view.findViewById<ChatInputView>(R.id.keyboardInput)?.getInputView()?.filters =
                filterList.toTypedArray()
        }
        // The input's inner layout must be a RoundConstraintLayout, or the cast throws; its
        // corners are set to 0.
        view.findViewById<ChatInputView>(R.id.keyboardInput)?.let {
            (it.findViewById<View>(R.id.clInputView) as RoundConstraintLayout).delegate.setCornerRadius(0, 0, 0, 0)
        }
        // Pressing the keyboard button hides the tips, and the click focuses the text input.
        view.findViewById<ImageView>(R.id.keyboardBtn)?.setPressAndClickListener(
            KeyboardBtnTouchHandler(this),
            { hideRecorderTips() },
            { view.findViewById<ChatInputView>(R.id.keyboardInput)?.getInputView()?.requestFocus() }
        )

        view.findViewById<SafeLottieView>(R.id.aiSpeakMode)?.scaleType = ImageView.ScaleType.CENTER_CROP

        // 调试渠道才展示日志面板
        val application = BaseApplication.getApp()
        // The channel check runs once per process; test mode is on for the local_test, update and
        // ocr_edit channels.
        if (!DebugChannel.hasChecked) {
            val channel = AppPreferences.inst(application).getString("meta_channel", "")
            DebugChannel.isTestChannel = "local_test" == channel || "update" == channel || "ocr_edit" == channel
            DebugChannel.hasChecked = true
        }
        if (DebugChannel.isTestChannel) {
            binding?.debugLog?.visible()
            // The list gains every log entry while the view lives, and both debug listeners share
            // it.
            val logList = ArrayList<CharSequence>()
            LiveTutorLogger.logRecorder.logLiveData().observe(viewLifecycleOwner) {
                logList.add(it.toString())
            }
            binding?.debugLog?.setOnClickListener(DebugLogClickListener(this, logList))
            binding?.debugLog?.setOnLongClickListener(DebugLogLongClickListener(logList))
        }

        // The status bar height is added as top padding so the toolbar content sits below the
        // status bar.
        binding?.liveTutorToolBar?.root?.updateTopPadding(GNavigation.getStatusBarHeight(BaseApplication.getApp()))
        //体验区关闭按钮
        binding?.liveTutorToolBar?.viewCloseIcon?.setOnSafeClickListener {
            exitPage()
        }
        binding?.liveTutorToolBar?.viewFeedbackIcon?.setOnSafeClickListener {
            hideKeyboard()
        }

        // Text questions hide the image card and show the text; otherwise the first question image
        // is shown, and nothing is shown when the list is empty or missing.
        val questionText = pageData?.questionText
        if (questionText != null && questionText.hasText()) {
            view.findViewById<CardView>(R.id.questionStemImagePart)?.gone()
            view.findViewById<GTextView>(R.id.tvQuestion)?.let {
                it.visible()
                // Posted so the text runnable runs after tvQuestion has been laid out.
                it.post(QuestionTextRunnable(it, questionText, this))
            }
        } else {
            view.findViewById<GTextView>(R.id.tvQuestion)?.gone()
            pageData?.questionImages?.safeGet(0)?.let {
                initQuestionStemImage(it)
            }
        }

        // An empty click listener makes the reminder clickable, so taps on it stop there.
        binding?.countDownReminderView?.root?.setOnSafeClickListener { }
        // Retry after a load error recreates the WebView and loads it again.
        binding?.blackBoardAreaErrorStatusView?.findViewById<GButton>(R.id.btnError)?.setOnSafeClickListener {
            addWebViewAndLoad(true)
        }

        // 进场动画
        animationHelper?.let { helper ->
            val hasHistory = !pageData?.historyResp?.liveList.isNullOrEmpty()
            // Marked as animating before the views are hidden, so onNotifyPageReady leaves
            // normalView hidden until the animation reveals it.
            helper.isPlayingEnterAnimation = true
            helper.binding.normalView.visibility = View.GONE
            helper.binding.liveTutorToolBar.root.gone()
            helper.binding.background.gone()
            // With history, the normal area shows at once and the rest of the entry runs 200 ms
            // later.
            if (hasHistory) {
                helper.binding.bottomBg.gone()
                helper.showNormalArea()
                helper.binding.liveTutorToolBar.root.postDelayed(EnterWithHistoryRunnable(helper), 200L)
            } else {
                // Without history, both bottom groups and every child of the keep-asking group
                // start hidden so the animations below can reveal them.
                helper.bottomInSolvingBinding.solvingGroup.gone()
                helper.keepAskingGroupBinding.keepAskingGroup.gone()
                val keepAskingGroup = helper.keepAskingGroupBinding.keepAskingGroup
                for (index in 0 until keepAskingGroup.childCount) {
                    keepAskingGroup.getChildAt(index).gone()
                }
                helper.playEnterSoundEffect()
                val enterLottie = helper.binding.liveTutorEnterLottie
                enterLottie.useHardwareAcceleration()
                enterLottie.addAnimatorListener(EnterLottieAnimListener(enterLottie))
                enterLottie.visibility = View.VISIBLE
                // A repeat count of 0 plays the entry Lottie once.
                enterLottie.repeatCount = 0
                enterLottie.playAnimation()
                val keepAskingImg = helper.binding.subTitlesArea.findViewById<ImageView>(R.id.keepAskingImg)
                // The keep-asking image grows from 0 to full size over 733 ms; the control points
                // (0.3, 1.3, 0.3, 1) take the curve above 1, so the image overshoots before
                // settling.
                val scaleXAnimator = ObjectAnimator.ofFloat(keepAskingImg, View.SCALE_X, 0f, 1f)
                val scaleYAnimator = ObjectAnimator.ofFloat(keepAskingImg, View.SCALE_Y, 0f, 1f)
                val scaleSet = AnimatorSet()
                scaleSet.playTogether(scaleXAnimator, scaleYAnimator)
                scaleSet.duration = 733L
                scaleSet.interpolator = PathInterpolatorCompat.create(0.3f, 1.3f, 0.3f, 1f)
                // Both keep-asking animations are posted 3050 ms after view creation, and each
                // runnable gets the helper along with its animator.
                keepAskingImg.postDelayed(KeepAskingImgAnimRunnable(helper, scaleSet), 3050L)
                val keepAskingText = helper.binding.subTitlesArea.findViewById<GTextView>(R.id.keepAskingImgText)
                val textAlphaAnimator = ObjectAnimator.ofFloat(keepAskingText, View.ALPHA, 0f, 1f)
                textAlphaAnimator.duration = 333L
                textAlphaAnimator.interpolator = LinearInterpolator()
                keepAskingText.postDelayed(KeepAskingTextAnimRunnable(helper, textAlphaAnimator), 3050L)
                if (hasHistory) {
                    helper.showNormalArea()
                }
                // The toolbar, stem, background and blackboard fade in together over 583 ms.
                val toolBarAlpha = ObjectAnimator.ofFloat(helper.binding.liveTutorToolBar.root, View.ALPHA, 0f, 1f)
                val stemAlpha = ObjectAnimator.ofFloat(helper.binding.questionStemParent, View.ALPHA, 0f, 1f)
                val backgroundAlpha = ObjectAnimator.ofFloat(helper.binding.background, View.ALPHA, 0f, 1f)
                val blackBoardAlpha = ObjectAnimator.ofFloat(helper.binding.blackBoardArea, View.ALPHA, 0f, 1f)
                val fadeInSet = AnimatorSet()
                fadeInSet.playTogether(toolBarAlpha, stemAlpha, backgroundAlpha, blackBoardAlpha)
                fadeInSet.duration = 583L
                fadeInSet.interpolator = LinearInterpolator()
                fadeInSet.addListener(EnterFadeInAnimListener(helper, hasHistory))
                // The fade starts 2700 ms in, so it runs to about 3283 ms, overlapping the
                // keep-asking animations that run from 3050 to 3783 ms.
                helper.binding.liveTutorToolBar.root.postDelayed(EnterFadeInRunnable(helper, fadeInSet), 2700L)
            }
        }

        // 监听键盘高度变化
        val window = activity?.window
        val sdkInt = Build.VERSION.SDK_INT
        // API 29 and below track the keyboard through window insets on the decor view; API 30 and
        // above use the compat height detector.
        if (sdkInt <= 29) {
            if (window != null) {
                ViewCompat.setOnApplyWindowInsetsListener(window.decorView, KeyboardInsetsListener(window, this))
            }
        } else if (window != null) {
            KeyBoardDetectorCompat.observeHeightChangeOver11(window, this)
        }
        // Posted so BlackBoardOffsetRunnable runs after the blackboard frame has been laid out.
        view.findViewById<FrameLayout>(R.id.blackBoardArea)?.post(BlackBoardOffsetRunnable(this))
        // On API 30 and above, the fragment's root view also gets its own insets listener.
        if (sdkInt >= 30) {
            ViewCompat.setOnApplyWindowInsetsListener(view, LiveTutorInsetsListener(this))
        }
        // Released in onDestroyView.
        microViewAnimator = MicroViewAnimator(
            view.findViewById(R.id.microBtnImage),
            view.findViewById(R.id.microBtn)
        )
    }

    /**
     * After the base class adds and loads the WebView, scroll bars and overscroll glow are turned
     * off and both business handlers are registered; nothing is registered when no WebView exists.
     */
    override fun addWebViewAndLoad(forceRecreateWebview: Boolean) {
        super.addWebViewAndLoad(forceRecreateWebview)
        webview?.let {
            it.isVerticalScrollBarEnabled = false
            it.overScrollMode = View.OVER_SCROLL_NEVER
            WebDelegate.addBusinessHandler("livetutor_start_room", startRoomHandler)
            WebDelegate.addBusinessHandler("purchase_ticket_success", purchaseSuccessBusinessHandler)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or wrong-type argument gives null page data.
        pageData = arguments?.getParcelable<Parcelable>("startLiveTutorPageData") as? StartLiveTutorPageData
        Logger.d("LiveTutorFragment", "startPageData= $pageData")
    }

    override fun ocrTextEdited(z: Boolean) {

    }

    override fun sendPageState(status: String?, error: String?, event: String?, type: Int) {

    }

    override fun onPopWindow(integer: Int?, message: String?) {

    }

    override fun getNativeFromPage(): String? {
        return null
    }

    override fun onTeaLogEvent(event: String?, params: JSONObject?): Boolean {
        return false
    }

    override fun onClick(id: String, context: IBridgeContext?) {

    }

    override fun logPageShowOrStay(type: String?, params: JSONObject?) {

    }

    override fun disableGestureBack(isDisableBack: Boolean) {

    }

    override fun changeSpark(type: String, solveId: Int, serviceStatus: Int, modelType: Int) {

    }

    override fun notifyPageReady(bridgeContext: IBridgeContext) {

    }

    override fun onClickCopyText() {

    }

    /**
     * Layout whose views onViewCreated looks up by id.
     */
    override fun fragmentLayoutId(): Int {
        return R.layout.fragment_live_tutor_result
    }

    override fun openNewPage(url: String) {
    }

    /**
     * The hold dialog is built once on the first hold and reused; it is shown only if it is not
     * already added, so repeated hold updates do not stack dialogs.
     */
    private fun onHoldOnChanged(isOnHold: Boolean) {
        if (isOnHold) {
            if (holdOnDialog == null) {
                val template = DialogTemplate.OneButton(
                    ResourceUtils.getString(R.string.live_tutor_is_on_hold),
                    ResourceUtils.getString(R.string.live_tutor_is_on_hold_content),
                    ResourceUtils.getString(R.string.live_tutor_hold_to_continue),
                    {
                        hideHoldOn()
                    }
                )
                holdOnDialog = TemplateGDialog(template, false, false)
            }
            if (holdOnDialog?.isAdded != true) {
                holdOnDialog?.P(
                    childFragmentManager,
                    "HoldOn"
                )
            }
        } else {
            // Leaving the hold state closes the dialog if it is showing.
            hideHoldOn()
        }
    }

    /**
     * True only when the page data has a non-empty history list; null page data gives false.
     */
    fun hasLiveTutorList(): Boolean {
        return !pageData?.historyResp?.liveList.isNullOrEmpty()
    }

    override fun onStart() {
        super.onStart()
        // Notifies the view model on every start, including each return to the foreground.
        viewModel.onPageStart()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops the countdown before the handlers are removed by their registration names.
        countDownHelper?.stopCountDown()

        WebDelegate.removeBusinessHandler("livetutor_start_room")
        WebDelegate.removeBusinessHandler("purchase_ticket_success")
    }

}
