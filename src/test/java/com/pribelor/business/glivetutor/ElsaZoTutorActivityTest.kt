package com.pribelor.business.glivetutor

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle3.ActivityStackManager
import app.toast.ToastManager
import backend.BackendServer
import app.ws.TutorEventFlows
import com.bytedance.ehi.common.audio_record.core.GauthAudioSource
import com.bytedance.ehi.common.audio_record.GauthPcmAudioPlayer
import com.bytedance.ehi.common.audio_record.core.GPlayerData
import com.bytedance.rpc.RpcClient
import com.bytedance.rpc.model.kotlin.BoardMessageMsg
import com.bytedance.rpc.model.kotlin.DataType
import com.bytedance.rpc.model.kotlin.LiveTutorStartMsg
import com.bytedance.rpc.model.kotlin.LoadingStartMsg
import com.bytedance.rpc.model.kotlin.MessageType
import com.bytedance.rpc.model.kotlin.SignalMessage
import com.bytedance.rpc.model.kotlin.SignalType
import com.bytedance.rpc.model.kotlin.TutorParam
import com.bytedance.rpc.model.kotlin.WaitType
import com.bytedance.rpc.model.kotlin.WaitUserAnswerMsg
import com.bytedance.rpc.model.kotlin.WebSocketMessage
import com.pribelor.business.glivetutor.basecore.state.LiveTutorBizState
import com.pribelor.business.glivetutor.bizui.LiveTutorLoadingData
import com.pribelor.business.glivetutor.bizui.LiveTutorLoadingStatus
import com.pribelor.business.glivetutor.bizui.manager.LiveTutorPreferences
import com.pribelor.business.glivetutor.bizui.RateDialogType
import com.pribelor.business.glivetutor.bizui.view.ElsaZoTutorBottomView
import com.pribelor.business.glivetutor.bizui.view.ElsaZoTutorGuideView
import com.pribelor.business.glivetutor.bizui.rate.LiveTutorSessionEndedDialog
import com.renvenia.android.h.intelligence.R
import com.bytedance.hybrid.spark.page.SparkActivity
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.common.applog.AppLog
import router.SchemeRouter
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.utility.GsonUtils
import com.ss.android.service.glivetutor.ElsaZoTutorServiceProxy
import com.ss.android.service.glivetutor.LiveTutorScheme
import com.welsato.h.service.proto.Pb_I_Service
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.lang.ref.WeakReference
import java.time.Duration
import track.EventSink

/** The live tutor page, opened by its route as the home page and tutor tab open it. */
@RunWith(RobolectricTestRunner::class)
class ElsaZoTutorActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = BackendServer.start(0).also { System.setProperty(RpcClient.BASE_URL_PROPERTY, it.url()) }
    private val callbacks = ActivityStackManager.StackLifecycleCallbacks()
    private val pages = mutableListOf<ActivityController<ElsaZoTutorActivity>>()

    @Before
    fun register() {
        app.registerActivityLifecycleCallbacks(callbacks)
        // The app registers the device at start; the signal frames carry its id. Known before the
        // router task, so its access check runs offline now rather than at a later dispatch.
        AppLog.init(app)
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        initJvmFresco(app)
    }

    @After
    fun stop() {
        // Ending the pages lets go of the socket client's listener and service.
        pages.forEach { it.pause().stop().destroy() }
        app.unregisterActivityLifecycleCallbacks(callbacks)
        ActivityStackManager.activityStack.clear()
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        backend.stop()
        TutorEventFlows.events.resetReplayCache()
        // A toast a page showed here would be dismissed by a later test's, on its gone window.
        ToastManager.currentToastRef = WeakReference(null)
    }

    private fun openPage(): ElsaZoTutorActivity = openPageController().also { pages += it }.get()

    private fun openPageController(): ActivityController<ElsaZoTutorActivity> {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ElsaZoTutorServiceProxy.launchLiveTutorPageFromHomePageOrHomeTab(true, null, false, null, 0L, "Solve 2x = 6", 5)
        val started = shadowOf(caller).nextStartedActivity
        assertEquals(ElsaZoTutorActivity::class.java.name, started.component?.className)
        return Robolectric.buildActivity(ElsaZoTutorActivity::class.java, started).setup()
    }

    private fun openForQuestion(questionId: Long): ElsaZoTutorActivity {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        SchemeRouter.buildRoute(caller, "pribelor://gauth_live_tutor").apply {
            intent.putExtra("startLiveTutorPageData", LiveTutorScheme(solutionId = 2, questionId = questionId))
        }.open()
        return Robolectric.buildActivity(ElsaZoTutorActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    private fun loadingStartFrame() = GsonUtils.toJson(
        WebSocketMessage(TutorParam("s1", MessageType.SIGNAL), signalMessage = SignalMessage(SignalType.LoadingStart).apply {
            loadingStartMsg = LoadingStartMsg(7, 8, 9, "stream")
        })
    )

    private fun tutorStartFrame() = GsonUtils.toJson(
        WebSocketMessage(TutorParam("s1", MessageType.SIGNAL), signalMessage = SignalMessage(SignalType.LiveTutorStart).apply {
            liveTutorStartMsg = LiveTutorStartMsg(7, 8, 9)
        })
    )

    @Test
    fun thePageAsksItsStatusWhileLoadingThenStartsTheTutor() {
        val page = openPage()
        val guide = page.findViewById<ElsaZoTutorGuideView>(R.id.guideContainer)
        // Loading: the guide shows the stem under the fixed loading animation.
        assertEquals(View.VISIBLE, guide.visibility)
        assertEquals("Solve 2x = 6", guide.stemTextView.text.toString())
        assertEquals(View.VISIBLE, guide.binding.fixedLoadingLottie.visibility)

        val viewModel = page.viewModel
        val controller = viewModel.wsPlatform.manager.wsContext.wsController
        waitFor { controller.url != null }
        val sent = backend.stored("/ehi/live_tutor/get_status").single() as PB_AI_LIVE_TUTOR.GetLiveTutorStatusReq
        assertEquals(listOf(5, "Solve 2x = 6"), listOf(sent.tutorFrom, sent.text))
        assertEquals(viewModel.liveTutorStatusResp!!.websocketUrl, controller.url)

        // The socket's loading start connects the session; with the blackboard page ready (its
        // bridge does not come up here) the tutor starts: the model loading animation replaces
        // the fixed one.
        viewModel.isBlackboardWebReady = true
        controller.listener.onTextMessage(loadingStartFrame())
        waitFor { guide.binding.normalLoadingLottie.visibility == View.VISIBLE }
        assertEquals(View.INVISIBLE, guide.binding.fixedLoadingLottie.visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.loadingView).visibility)

        // The tutor speaks: the page plays its transition over the loading, which ends showing
        // the teaching view.
        val transitions = mutableListOf<String>()
        page.lifecycleScope.launch { viewModel.transitionStartFlow.collect { transitions.add("start") } }
        page.lifecycleScope.launch { viewModel.transitionEndFlow.collect { transitions.add("end") } }
        controller.listener.onTextMessage(tutorStartFrame())
        // The transition runs for 800 ms of the page's clock.
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            transitions == listOf("start", "end")
        }
        assertEquals(View.GONE, page.findViewById<View>(R.id.transitionLottie).visibility)
        assertEquals(1f, page.findViewById<View>(R.id.teachContainerInclude).alpha)
    }

    /** Drawing the stem for the model loading animation leaves the stem's own size as it was. */
    @Test
    fun theStemKeepsItsSizeOnceDrawnForTheModelLoading() {
        val page = openPage()
        val guide = page.findViewById<ElsaZoTutorGuideView>(R.id.guideContainer)
        val size = guide.stemTextView.layoutParams.let { it.width to it.height }
        val controller = page.viewModel.wsPlatform.manager.wsContext.wsController
        waitFor { controller.url != null }
        page.viewModel.isBlackboardWebReady = true
        controller.listener.onTextMessage(loadingStartFrame())
        waitFor { guide.binding.normalLoadingLottie.visibility == View.VISIBLE }
        assertEquals(size, guide.stemTextView.layoutParams.let { it.width to it.height })
    }

    private fun waitUserAnswerFrame() = GsonUtils.toJson(
        WebSocketMessage(TutorParam("s1", MessageType.SIGNAL), signalMessage = SignalMessage(SignalType.WaitUserAnswer).apply {
            waitUserAnswerMsg = WaitUserAnswerMsg(7, 8, 9, false, WaitType.Default)
        })
    )

    private fun blackboardWebView(page: ElsaZoTutorActivity): WebView {
        fun find(view: View): WebView? = view as? WebView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return find(page.findViewById(R.id.blackBoardArea))!!
    }

    @Test
    fun whileTheTutorWaitsForTheStudentItsSubtitleGivesWayToThePauseButton() {
        val page = openPage()
        val viewModel = page.viewModel
        val controller = viewModel.wsPlatform.manager.wsContext.wsController
        waitFor { controller.url != null }
        viewModel.isBlackboardWebReady = true
        controller.listener.onTextMessage(loadingStartFrame())
        controller.listener.onTextMessage(tutorStartFrame())
        val subtitle = page.findViewById<View>(R.id.subtitleTv)
        val pauseButton = page.findViewById<View>(R.id.pauseOrStartButton)
        waitFor { viewModel.wsPlatform.bizState is LiveTutorBizState.Speaking }
        assertEquals(View.VISIBLE, subtitle.visibility)

        // The socket says the tutor waits for an answer: a while later the subtitle hides and the
        // pause button shows.
        controller.listener.onTextMessage(waitUserAnswerFrame())
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            subtitle.visibility == View.INVISIBLE
        }
        assertEquals(View.VISIBLE, pauseButton.visibility)
    }

    @Test
    fun aBlackboardFrameOfTheSocketReachesTheBlackboardPage() {
        val page = openPage()
        val controller = page.viewModel.wsPlatform.manager.wsContext.wsController
        waitFor { controller.url != null }
        controller.listener.onTextMessage(GsonUtils.toJson(
            WebSocketMessage(TutorParam("s1", MessageType.SIGNAL), signalMessage = SignalMessage(SignalType.BoardMessage).apply {
                boardMessageMsg = BoardMessageMsg(latestBoardPartIdx = 3)
            })
        ))
        val webView = shadowOf(blackboardWebView(page))
        waitFor { webView.lastEvaluatedJavascript?.contains("app.blackboardEvent") == true }
        assertTrue(webView.lastEvaluatedJavascript, webView.lastEvaluatedJavascript.contains("""{"boardMessageMsg":{"latest_board_part_idx":3"""))
    }

    @Test
    fun theTutorsVoiceShowsItsSubtitleAndAnimationsUntilItEnds() {
        val pageController = openPageController()
        val page = pageController.get()
        // The socket's native library is missing here, so the page's start stops before its audio
        // set-up: the test runs that set-up as the start does next.
        page.viewModel.wsPlatform.manager.wsContext.audioController.init()
        fun chunk(text: String, end: Boolean) =
            GauthAudioSource.PcmStream(GPlayerData(end, ShortArray(240), text.length.toLong(), text, seqId = 1))
        val subtitle = page.findViewById<TextView>(R.id.subtitleTv)
        val voice = page.findViewById<View>(R.id.aiVoiceLottie)
        val glow = page.findViewById<View>(R.id.backgroundEdgeLottie)

        // The decoded audio plays once 21 chunks are queued: the tutor starts to answer, its words
        // stream into the subtitle and its voice animation and the page's glow show.
        GauthPcmAudioPlayer.play(chunk("Divide ", false), true)
        GauthPcmAudioPlayer.play(chunk("by two.", false), true)
        repeat(19) { GauthPcmAudioPlayer.play(chunk("", false), true) }
        waitFor { subtitle.text.toString() == "Divide by two." && voice.visibility == View.VISIBLE && glow.visibility == View.VISIBLE }

        // The last chunk ends the answer: both fade out and hide.
        GauthPcmAudioPlayer.play(chunk("", true), true)
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            voice.visibility == View.GONE && glow.visibility == View.GONE
        }
        // Leaving the page releases the player.
        pageController.pause().stop().destroy()
    }

    /** The signal frames the socket was handed (its controller logs each frame it sends). */
    private fun sentSignals() = TutorEventFlows.events.replayCache.map { it.substringAfter("sendTextAsync message=", "").substringBeforeLast(" isRelease:") }
        .filter { it.isNotEmpty() }.map { GsonUtils.fromJson(it, WebSocketMessage::class.java).signalMessage!! }

    private fun startTheTutor(page: ElsaZoTutorActivity) {
        val controller = page.viewModel.wsPlatform.manager.wsContext.wsController
        waitFor { controller.url != null }
        page.viewModel.isBlackboardWebReady = true
        controller.listener.onTextMessage(loadingStartFrame())
        controller.listener.onTextMessage(tutorStartFrame())
        waitFor { page.viewModel.wsPlatform.bizState is LiveTutorBizState.Speaking }
    }

    private fun childDialogs(page: ElsaZoTutorActivity) =
        page.supportFragmentManager.findFragmentByTag("ElsaZoTutorFragment")!!.childFragmentManager

    @Test
    fun theTitleBarsSettingsChangeTheTutorsSpeedAndSubtitles() {
        LiveTutorPreferences.lastSelectedSpeed = 1f
        val page = openPage()
        val settings = page.findViewById<View>(R.id.viewSettingIcon)
        // No settings while the tutor loads; they show once it teaches.
        assertEquals(View.GONE, settings.visibility)
        startTheTutor(page)
        waitFor { settings.visibility == View.VISIBLE }
        settings.performClick()
        waitFor { childDialogs(page).findFragmentByTag("SubTitleAndSpeedOptionPanel")?.view != null }
        val panel = childDialogs(page).findFragmentByTag("SubTitleAndSpeedOptionPanel")!!.requireView()
        fun option(text: String): View {
            val found = ArrayList<View>()
            panel.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
            return found.single().parent as View
        }
        waitFor { panel.findViewById<RecyclerView>(R.id.speedList).childCount == 5 }

        // A new speed is kept and sent on the socket; picking it again sends nothing more.
        TutorEventFlows.events.resetReplayCache()
        option("1.5x").performClick()
        assertEquals(1.5f, LiveTutorPreferences.lastSelectedSpeed)
        option("1.5x").performClick()
        val speedChanges = sentSignals().filter { it.type == SignalType.PlaySpeedChange }
        assertEquals(listOf(1.5), speedChanges.map { it.playSpeedChangeMsg!!.playSpeed })

        // The switch turns the subtitles off and on.
        val subtitles = page.viewModel.isSubTitleOn
        panel.findViewById<SwitchCompat>(R.id.viewSubtitleSwitchIcon).performClick()
        assertEquals(!subtitles, page.viewModel.isSubTitleOn)
        assertEquals(!subtitles, LiveTutorPreferences.isSubtitleOn)
        LiveTutorPreferences.lastSelectedSpeed = 1f
        LiveTutorPreferences.isSubtitleOn = true
    }

    @Test
    fun theTitleBarsCloseLeavesThePage() {
        val page = openPage()
        page.findViewById<View>(R.id.viewCloseIcon).performClick()
        waitFor { page.isFinishing }
    }

    @Test
    fun theMicrophoneRecordsTheStudentUntilTheRecordingIsSent() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val page = openPage()
        startTheTutor(page)
        val audio = page.viewModel.wsPlatform.manager.wsContext.audioController
        // As if a recording ended before: the new one starts afresh.
        audio.isStopRecord = true
        val recordPanel = page.findViewById<View>(R.id.voiceRecordContainer)
        page.findViewById<View>(R.id.voiceButtonContainer).performClick()
        assertEquals(View.VISIBLE, recordPanel.visibility)
        // The tutor's subtitles wait while the student speaks.
        val dataCenter = page.viewModel.wsPlatform.manager.wsContext.dataCenter
        assertEquals(listOf(false, true), listOf(audio.isStopRecord, dataCenter.recordingEnabled))

        // Sending ends the recording (not cancelled) and hides the panel.
        page.findViewById<View>(R.id.voiceRecordSendButton).performClick()
        assertEquals(listOf(true, false, false), listOf(audio.isStopRecord, audio.isCancelRecord, dataCenter.recordingEnabled))
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            recordPanel.visibility == View.GONE
        }
    }

    @Test
    fun aCancelledRecordingIsDroppedAndALongOneEndsByItself() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val page = openPage()
        startTheTutor(page)
        val audio = page.viewModel.wsPlatform.manager.wsContext.audioController
        val voiceButton = page.findViewById<View>(R.id.voiceButtonContainer)
        voiceButton.performClick()
        page.findViewById<View>(R.id.voiceRecordCancelButton).performClick()
        assertEquals(listOf(true, true), listOf(audio.isStopRecord, audio.isCancelRecord))

        // Two minutes of recording end it as if sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        voiceButton.performClick()
        assertEquals(false, audio.isStopRecord)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(119))
        assertEquals(false, audio.isStopRecord)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf(true, false), listOf(audio.isStopRecord, audio.isCancelRecord))
    }

    @Test
    fun theMicrophoneRecordsNothingBeforeTheSessionIsConnected() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val page = openPage()
        val audio = page.viewModel.wsPlatform.manager.wsContext.audioController
        audio.isStopRecord = true
        page.findViewById<View>(R.id.voiceButtonContainer).performClick()
        assertEquals(View.GONE, page.findViewById<View>(R.id.voiceRecordContainer).visibility)
        assertEquals(true, audio.isStopRecord)
    }

    @Test
    fun aRefusedMicrophoneShowsThePermissionTipAndRecordsNothing() {
        val page = openPage()
        val audio = page.viewModel.wsPlatform.manager.wsContext.audioController
        audio.isStopRecord = true
        page.findViewById<View>(R.id.voiceButtonContainer).performClick()
        val request = shadowOf(page).lastRequestedPermission
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(page.getString(R.string.g_live_tutor_request_permission_tips), ToastManager.currentToastRef.get()?.message)
        assertEquals(true, audio.isStopRecord)
    }

    @Test
    fun typedTextIsSentToTheTutorAsTextAndTheTutorThinks() {
        val page = openPage()
        startTheTutor(page)
        TutorEventFlows.events.resetReplayCache()
        page.findViewById<EditText>(R.id.etInput).setText("  x = 3 ")
        page.findViewById<View>(R.id.viewAction).performClick()
        val upload = sentSignals().single { it.type == SignalType.UploadData }.uploadDataMsg!!
        assertEquals(listOf(DataType.TEXT, "x = 3"), listOf(upload.dataType, upload.data))
        waitFor { (page.viewModel.wsPlatform.bizState as? LiveTutorBizState.Thinking)?.innerState == 1 }
    }

    @Test
    fun aPhotoTakenInTheClassIsUploadedAndHidesTheShortcuts() {
        val page = openPage()
        val shortcuts = page.findViewById<View>(R.id.shortcutList)
        page.findViewById<ElsaZoTutorBottomView>(R.id.bottomView).showCommands()
        waitFor { shortcuts.visibility == View.VISIBLE }
        val photo = File(page.cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        TutorEventFlows.events.resetReplayCache()
        page.viewModel.handlePhotoPageResult(listOf(photo.path))
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shortcuts.visibility == View.INVISIBLE
        }
        // The socket was handed the photo as image data.
        val upload = sentSignals().single { it.type == SignalType.UploadData }.uploadDataMsg!!
        assertEquals(DataType.IMAGE, upload.dataType)
        assertEquals(1, upload.picBase64List.size)
    }

    @Test
    fun aBlackboardPageThatFailsToLoadShowsTheErrorPageWhoseRefreshLoadsItAgain() {
        val page = openPage()
        val webView = blackboardWebView(page)
        shadowOf(webView).webViewClient.onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", webView.url)
        val loadingView = page.findViewById<View>(R.id.loadingView)
        waitFor { loadingView.visibility == View.VISIBLE }
        assertEquals(page.getString(R.string.gauth_tutor_connection_unstable), loadingView.findViewById<TextView>(R.id.tvError).text.toString())

        // Refreshing reloads the page and with it a new blackboard page.
        loadingView.findViewById<View>(R.id.btnError).performClick()
        waitFor { blackboardWebView(page) !== webView }
        assertEquals(View.GONE, loadingView.visibility)
    }

    @Test
    fun aQuestionAskedBeforeAsksToContinueAndContinuesItsTutor() {
        Pb_I_Service.getLiveTutorStatusSync(PB_AI_LIVE_TUTOR.GetLiveTutorStatusReq().apply { questionID = 1 })
        val page = openForQuestion(1)
        val viewModel = page.viewModel
        val controller = viewModel.wsPlatform.manager.wsContext.wsController
        waitFor { controller.url != null }
        assertEquals(1L, viewModel.liveTutorStatusResp!!.latestTutorID)
        viewModel.isBlackboardWebReady = true
        controller.listener.onTextMessage(loadingStartFrame())
        // The page asks whether to continue the last session or start over.
        val dialogs = page.supportFragmentManager.findFragmentByTag("ElsaZoTutorFragment")!!.childFragmentManager
        waitFor { dialogs.findFragmentByTag("Restart-Continue") != null }
        val continueText = page.getString(R.string.g_live_tutor_continue_or_restart_continue_button)
        val buttons = ArrayList<View>()
        dialogs.findFragmentByTag("Restart-Continue")!!.requireView().findViewsWithText(buttons, continueText, View.FIND_VIEWS_WITH_TEXT)
        buttons.single { (it as TextView).text.toString() == continueText }.performClick()
        // Continuing skips the model loading: the call starts at once.
        waitFor { viewModel.modelLoadingLottieEnd }

        // Leaving while the tutor still loads hands the answer page its tutor, with no rating.
        page.onBackPressedDispatcher.onBackPressed()
        assertTrue(page.isFinishing)
        val result = shadowOf(page).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals(listOf(RateDialogType.NOT_SHOW.ordinal, 7L), listOf(result.getIntExtra("rate_dialog_type", -1), result.getLongExtra("tutor_id", -1)))
    }

    @Test
    fun aRoundEndSheetClosedOnANewDayCountsFromOneSoTheDaysNextSheetStillShows() {
        val page = openPage()
        // Yesterday two round-end sheets were closed unanswered, the daily limit of 2.
        LiveTutorPreferences.rateNotReactInRoundEndStartTime = System.currentTimeMillis() - 24 * 3600 * 1000L
        LiveTutorPreferences.rateNotReactInRoundEndCount = 2
        fun showSheet(): LiveTutorSessionEndedDialog? {
            ElsaZoTutorServiceProxy.showSessionEndedDialog(page, object : EventSink {}, "7", 8L, 9L, null, null, RateDialogType.ROUND_END.ordinal, 1)
            shadowOf(Looper.getMainLooper()).idle()
            return page.supportFragmentManager.findFragmentByTag("live_tutor_session_ended") as? LiveTutorSessionEndedDialog
        }
        // Today's first sheet shows and is closed without a choice: today's count is 1.
        val sheet = showSheet()!!
        sheet.onCancel(sheet.requireDialog())
        assertEquals(1L, LiveTutorPreferences.rateNotReactInRoundEndCount)
        sheet.dismissNow()
        // So the day's next sheet still shows.
        assertTrue(showSheet() != null)
    }

    @Test
    fun theProLimitShowsTheUseLimitViewWhoseButtonOpensThePlusPage() {
        val page = openPage()
        // Once the status has been answered, the page's own loading status no longer follows.
        waitFor { page.viewModel.wsPlatform.manager.wsContext.wsController.url != null }
        page.lifecycleScope.launch {
            page.viewModel.loadingDataFlow.emit(LiveTutorLoadingData(LiveTutorLoadingStatus.NEED_UPDATE_PRO))
        }
        val limitPanel = page.findViewById<View>(R.id.viewUseLimitForNormal)
        waitFor { limitPanel.isShown }
        while (shadowOf(app).nextStartedActivity != null) Unit
        page.findViewById<View>(R.id.btnUseLimitForNormal).performClick()
        assertEquals(SparkActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun aRefusedStatusShowsTheErrorPage() {
        backend.stop()
        val pageController = openPageController()
        val page = pageController.get()
        val loadingView = page.findViewById<View>(R.id.loadingView)
        waitFor { loadingView.visibility == View.VISIBLE }
        // The page offers a retry and connects no socket.
        assertEquals(page.getString(R.string.gauth_tutor_connection_unstable), loadingView.findViewById<TextView>(R.id.tvError).text.toString())
        assertEquals(null, page.viewModel.wsPlatform.manager.wsContext.wsController.url)

        // Leaving the page releases its socket session.
        val manager = page.viewModel.wsPlatform.manager
        pageController.pause().stop().destroy()
        assertTrue(manager.wsContext.wsController.isRelease && manager.wsContext.audioController.isRelease)
        assertEquals(false, manager.initialized)
    }
}
