package com.pribelor.business.glivetutor.bizui.module

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import app.viewbinding.BottomBinding
import app.viewbinding.LiveTutorBinding
import bizstate.BizState
import com.pribelor.business.glivetutor.basecore.state.LiveTutorBizState
import com.pribelor.business.glivetutor.basecore.utils.PermissionUtils
import com.pribelor.business.glivetutor.bizui.manager.ElsaZoTutorTeachAnimManager
import com.pribelor.business.glivetutor.bizui.viewmodel.CommonUplinkData
import com.pribelor.business.glivetutor.bizui.viewmodel.UserAction
import com.ss.android.common.utility.extension.hide
import com.ss.android.business.web.page.WebUrls
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import logging.AppLogger
import router.SchemeRouter
import com.pribelor.business.glivetutor.bizui.module.startVoiceRecordTimeoutJob as runVoiceRecordTimeout

/**
 * The teaching area of the live tutor page: the blackboard web page, the subtitles and the bottom
 * bar's wiring to the view model.
 */
class ElsaZoTutorTeachModule(
    context: Context,
    val binding: LiveTutorBinding,
    private val launchPhotoPage: (Intent, (List<String>) -> Unit, () -> Unit) -> Unit,
) : ElsaZoTutorBaseModule(context) {

    val teachBinding: BottomBinding
        get() = binding.teachBinding

    /** The AI voice animations, made when the tutor first speaks. */
    val animManager = lazy { ElsaZoTutorTeachAnimManager(binding) }

    /** The photo page this module opened, until a photo from it is uploaded. */
    var pendingPhotoRequest: Intent? = null

    internal val mainHandler = Handler(Looper.getMainLooper())

    /** The page's track source and the start time of the voice being recorded. */
    var voiceRecordSource: String? = null
    var recordStartTime = 0L

    /** True from a recording's start until it is sent or cancelled. */
    var isVoiceRecording = false

    val animDuration = 200L

    /** A recording is reminded of its end after 110 s and ends at 120 s. */
    val voiceReminderDelayMs = 110_000L
    val voiceTimeoutMs = 120_000L

    private var voiceRecordTimeoutJob: Job? = null

    private val hideSubtitleRunnable = HideSubtitleRunnable(this)

    /** False while a subtitle hide is waiting to run. */
    private var delayHandled = true

    override fun getContainer(): ViewGroup = teachBinding.blackBoardArea

    override fun getUrl(): String = WebUrls.getWebBaseUrl() + "gauth-ai/html/live-tutor-blackboard/index.html"

    override fun renderContent() {
        addWebViewAndLoad()
        teachBinding.bottomView.apply {
            bizStateProvider = { viewModel.wsPlatform.bizState }
            onCommandsVisibilityChanged = ShortcutVisibilityCallback(this, this@ElsaZoTutorTeachModule)
            onSubtitleClick = { viewModel.isSubTitleOn = !viewModel.isSubTitleOn }
            onCameraButtonClick = { openPhotoPage() }
            onVoiceRecordStart = { startVoiceRecordWithPermission() }
            onVoiceRecordSend = { stopVoiceRecord() }
            onVoiceRecordCancel = { stopVoiceRecord(isCancel = true) }
            onSend = { text ->
                viewModel.onUserAction(UserAction.SEND_KEYBOARD_TEXT, CommonUplinkData(viewModel.connectInfo.tutorId, msg = text))
            }
            changeSubtitleVisible(viewModel.isSubTitleOn)
        }
        subscribeEvent(Dispatchers.Main) { viewModel.subTitleFlow.collect(SubtitleStatusCollector(this)) }
        subscribeEvent(Dispatchers.Main) { viewModel.reloadFlow.collect(ReloadBlackboardCollector(this)) }
        subscribeEvent(Dispatchers.Main) { viewModel.retryFlow.collect(AutoRetryCollector(this)) }
        subscribeEvent(Dispatchers.Main) { viewModel.bizStateFlow.collect(BusinessStatusCollector(this)) }
        subscribeEvent(Dispatchers.Main) { viewModel.resultFlow.collect(WsDownwardCollector(this)) }
        subscribeEvent(Dispatchers.Main) { viewModel.dialogFlow.collect(PhotoPageCollector(this)) }
    }

    override fun onPageReady(isPageReady: Boolean) {
        viewModel.isBlackboardWebReady = true
    }

    override fun showErrorView(reason: String) {
        dispatchEvent(Dispatchers.Main) { onWebViewLoadFail(reason) }
    }

    fun reloadBlackboardWeb() {
        viewModel.isBlackboardWebReady = false
        reloadWebView()
    }

    /** Waiting for the student hides the subtitle after a while, unless the tutor goes on first. */
    fun onBizStateChanged(state: BizState) {
        if (state is LiveTutorBizState.Waiting) {
            if (delayHandled) {
                setDelayHandled(false)
                mainHandler.postDelayed(hideSubtitleRunnable, WAITING_HIDE_SUBTITLE_DELAY_MS)
            }
        } else {
            mainHandler.removeCallbacks(hideSubtitleRunnable)
            setDelayHandled(true)
        }
    }

    fun setDelayHandled(handled: Boolean) {
        delayHandled = handled
    }

    private fun openPhotoPage() {
        val intent = SchemeRouter.buildRoute(context, "pribelor://writing_take_photo").build() ?: return
        AppLogger.info("tutor teach module open photo page.")
        pendingPhotoRequest = intent
        launchPhotoPage(intent, CameraResultCallback(this), CameraCanceledCallback(this))
    }

    /** The microphone starts a recording once its permission is granted; a refusal shows a tip. */
    private fun startVoiceRecordWithPermission() {
        val activity = context as? Activity ?: return
        val permission = Manifest.permission.RECORD_AUDIO
        val starter = VoiceRecordStarter(this)
        val onResult = PermissionResultCallback(starter) {
            // No rationale after a refusal means the user asked not to be asked again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) RequestPermissionDeniedTip() else PermanentlyDeniedTip()
        }
        if (PermissionUtils.checkOrRequestPermissions(activity, arrayOf(permission), onResult)) {
            starter()
        }
    }

    fun startVoiceRecordTimeoutJob() {
        voiceRecordTimeoutJob?.cancel()
        voiceRecordTimeoutJob = launch { runVoiceRecordTimeout() }
    }

    /** Ends the recording: sent to the tutor, or dropped when cancelled. */
    fun stopVoiceRecord(isCancel: Boolean = false) {
        if (!isVoiceRecording) return
        isVoiceRecording = false
        voiceRecordTimeoutJob?.cancel()
        teachBinding.recordBackgroundLottie.apply {
            cancelAnimation()
            hide()
        }
        teachBinding.bottomView.changeVoiceRecordVisible(false, false)
        viewModel.onUserAction(if (isCancel) UserAction.VOICE_CANCEL else UserAction.VOICE_RECORD_END, null)
        reportSpeakEvent(if (isCancel) "speak_cancel" else "speak_end", "sound")
    }

    fun reportSpeakEvent(event: String, inputType: String) {
        trackButtonClick(event, inputType, mapOf(
            "duration" to (System.currentTimeMillis() - recordStartTime).toString(),
            "voice_source" to voiceRecordSource.orEmpty()
        ))
    }

    /** Called when the photo page closed with no photo. */
    fun onPhotoPageClosed() {
    }

    override fun releaseWebView() {
        mainHandler.removeCallbacks(hideSubtitleRunnable)
        voiceRecordTimeoutJob?.cancel()
        if (animManager.isInitialized()) animManager.value.cancelAllAnimations()
        super.releaseWebView()
    }

    private companion object {
        const val WAITING_HIDE_SUBTITLE_DELAY_MS = 3000L
    }
}
