/*
 * Decides whether to display a demo question image and turns a tap on it into an uploaded
 * question. observeViewModel wires two LiveData observers: a question-status change either asks
 * the view model for a demo question or hides the view, and each image update shows or hides the
 * view depending on canShowDemoQuestion. Taps are routed by event: closing hides the view, showing
 * records the time and tracks it, and a content tap saves the bitmap and uploads it. A content tap
 * only uses a sample check if showSampleInSolveResult ran before it.
 */
package com.ss.android.business.guide

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.welsato.common.track.ITrackHandler
import com.welsato.h.model_comm.proto.Model_Common.Image
import com.ss.android.business.crop.PhotoCropProcess
import com.ss.android.business.widgets.DemoQuestionImageView
import com.ss.android.business.widgets.Event
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ThreadManager
import com.ss.android.infrastructure.common.BusinessException
import com.ss.commonbusiness.context.BaseActivity
import logging.AppLogger
import shared.core.app.settings.guide.DemoSettings
import shared.core.app.tracking.guide.DemoQuestionTracker
import shared.core.app.ui.base.view.ViewUtils
import shared.core.media.image.ImageUtils
import shared.diagnostics.monitor.api.exception.report.handler.RouteBuilder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

public class DemoQuestionCreator(userGuideViewModel: UserGuideViewMode, activity: BaseActivity?, lifecycleOwner: LifecycleOwner, demoQuestionImageView: DemoQuestionImageView) {
    private val activity: BaseActivity?
    private val demoQuestionImageView: DemoQuestionImageView
    private val imageObserver: Observer<Image?>
    private val lifecycleOwner: LifecycleOwner
    /**
     * Deferred result set by showSampleInSolveResult and awaited by uploadDemoQuestion; while
     * null, the upload passes false.
     */
    private var pendingCheck: Deferred<Boolean?>? = null
    private val questionStatusObserver: Observer<Boolean>
    /**
     * True at start when the stored last show date is today, and set true after a close event;
     * once true, canShowDemoQuestion stays false for this instance.
     */
    private var shownToday: Boolean
    private val userGuideViewModel: UserGuideViewMode

    init {
        this.userGuideViewModel = userGuideViewModel
        this.activity = activity
        this.lifecycleOwner = lifecycleOwner
        this.demoQuestionImageView = demoQuestionImageView
        this.shownToday = ViewUtils.isToday(DemoSettings.lastShowDate, System.currentTimeMillis())
        this.questionStatusObserver = Observer<Boolean> {
            // A true status is persisted, while a false one leaves the stored flag unchanged.
            if (it) {
                DemoSettings.questionCreated = true
            }

            if (canShowDemoQuestion()) {
                this.userGuideViewModel.requestDemoQuestion()
            } else {
                hideDemoQuestion()
            }
        }
        this.imageObserver = Observer<Image?> { image ->
            if (canShowDemoQuestion() && image != null) {
                this.demoQuestionImageView.run {
                    ViewUtils.show(this)
                    AppLogger.d("DemoQuestionCreator", "get url ${image.uri}")
                    setImageUrl(image)
                    setActionListener { it ->
                        when (it) {
                            Event.CLOSE -> {
                                hideDemoQuestion()
                                // Stops any later image from showing the view again for this
                                // instance.
                                shownToday = true
                            }
                            Event.CONTENT -> {
                                DemoSettings.isContentClicked = true
                                uploadDemoQuestion()
                                (this@DemoQuestionCreator.activity as? ITrackHandler)?.let { handler ->
                                    DemoQuestionTracker.trackContentClick(handler, null, null)
                                }
                            }
                            Event.SHOW -> {
                                DemoSettings.setLastShowTime(System.currentTimeMillis())
                                (this@DemoQuestionCreator.activity as? ITrackHandler)?.let { handler ->
                                    DemoQuestionTracker.trackShow(handler, null, null)
                                }
                            }
                            else -> Unit
                        }
                    }
                }
            } else {
                hideDemoQuestion()
            }
        }
    }

    private fun canShowDemoQuestion(): Boolean {
        // The view shows only when it was not shown today and isDemoCooldownOver is still false.
        return !this.shownToday && !isDemoCooldownOver()
    }

    private fun hideDemoQuestion() {
        ViewUtils.hide(this.demoQuestionImageView)
        this.demoQuestionImageView.onFinish()
    }

    private fun isDemoCooldownOver(): Boolean {
        var cooldownOver: Boolean = true
        // Only this user type, with no content click and no sample shown yet, can get false;
        // everyone else gets true. For example, a quotient of 3 gives false, so the demo may show,
        // while 14 or more gives true.
        if (BaseApplication.getInstance().appInfo.userType == DemoSettings.userType && !DemoSettings.isContentClicked && !DemoSettings.isSampleShown) {
            val now = System.currentTimeMillis()
            val firstInstallTime = this.userGuideViewModel.appFirstInstallTime
            // Fewer than 14 whole days have passed since the first install
            if ((ViewUtils.dayOf(now) - ViewUtils.dayOf(firstInstallTime)) / 86400000L < 14L) {
                cooldownOver = false
            }
        }

        return cooldownOver
    }

    private fun uploadDemoQuestion() {
        AppLogger.d("DemoQuestionCreator", "uploadDemoQuestion")
        this.activity?.showLoading(true)

        // Runs on the background dispatcher in the view model's scope; a null bitmap skips the
        // upload and only clears loading.
        this.userGuideViewModel.viewModelScope.launch(ThreadManager.getBackgroundDispatcher()) {
            val bitmap = demoQuestionImageView.bitmap
            if (bitmap != null) {
                val imagePath = ImageUtils.saveJpgImage(BaseApplication.getInstance(), bitmap, PhotoCropProcess.getDefaultCropName(BaseApplication.getInstance()))?.absolutePath ?: ""
                // Waits for the check started by showSampleInSolveResult; with no pending check or
                // a null result the flag is false, and awaiting a cancelled check throws, ending
                // this job as cancelled.
                val showSampleInSolveResult = pendingCheck?.await() ?: false
                PhotoCropProcess.uploadCropImage(activity as? ITrackHandler, imagePath, Bundle(), 0, demoQuestionImageView.getContentRect(), 0L, System.currentTimeMillis(), "0", true, true, showSampleInSolveResult)
            }

            activity?.hideLoading()
        }.invokeOnCompletion { throwable ->
            AppLogger.d("DemoQuestionCreator", "finish create question")
            // The completion handler can run on any thread, so the UI cleanup and error handling
            // move to Main; this also runs on success, with a null throwable.
            this.userGuideViewModel.viewModelScope.launch(Dispatchers.Main) {
                activity?.hideLoading()
                PhotoCropProcess.handleUploadError(throwable)
                // Cancellations and business errors are not reported
                throwable?.takeIf { it !is CancellationException && it !is BusinessException }?.let {
                    RouteBuilder.reportException(it)
                }
            }
        }
    }

    public fun dismissSampleIfNeeded() {
        AppLogger.d("DemoQuestionCreator", "checkDismissSampleStatus")
        // Hides only a visible view whose cooldown has ended, for example after a content click.
        if (this.demoQuestionImageView.visibility == View.VISIBLE && this.isDemoCooldownOver()) {
            this.hideDemoQuestion()
        }
    }

    public fun observeViewModel() {
        AppLogger.d("DemoQuestionCreator", "observer")
        // Nothing shows until this runs; both observers are bound to lifecycleOwner and detach
        // when it is destroyed.
        this.userGuideViewModel.hasCreateQuestion.observe(this.lifecycleOwner, this.questionStatusObserver)
        this.userGuideViewModel.demoImage.observe(this.lifecycleOwner, this.imageObserver)
    }

    public fun showSampleInSolveResult() {
        AppLogger.d("DemoQuestionCreator", "checkShowSampleInSolveResult")
        // Cancels any earlier check so that only the newest one can be awaited.
        this.pendingCheck?.cancel()

        // Null for other user types or once the sample is hidden, which makes the upload pass
        // false.
        this.pendingCheck = if (BaseApplication.getInstance().appInfo.userType == DemoSettings.userType && !DemoSettings.isSampleHidden) this.userGuideViewModel.requestShowSampleInSolveResultAsync() else null
    }
}
