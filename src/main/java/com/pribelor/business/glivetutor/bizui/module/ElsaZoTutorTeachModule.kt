package com.pribelor.business.glivetutor.bizui.module

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import app.viewbinding.BottomBinding
import app.viewbinding.LiveTutorBinding
import bizstate.BizState
import com.pribelor.business.glivetutor.basecore.state.LiveTutorBizState
import com.pribelor.business.glivetutor.bizui.manager.ElsaZoTutorTeachAnimManager
import com.ss.android.business.web.page.WebUrls
import kotlinx.coroutines.Dispatchers
import logging.AppLogger
import router.SchemeRouter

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

    private val mainHandler = Handler(Looper.getMainLooper())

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

    /** Called when the photo page closed with no photo. */
    fun onPhotoPageClosed() {
    }

    override fun releaseWebView() {
        mainHandler.removeCallbacks(hideSubtitleRunnable)
        if (animManager.isInitialized()) animManager.value.cancelAllAnimations()
        super.releaseWebView()
    }

    private companion object {
        const val WAITING_HIDE_SUBTITLE_DELAY_MS = 3000L
    }
}
