/*
 * A crop screen where cropping, uploading and submitting run as one coroutine job started by the
 * submit click. The job saves the cropped bitmap and uploads it, unless uploadResult already holds
 * a success. It then calls the subclass's submitCrop, records the result and closes the screen. A
 * failed upload keeps the screen open and shows a toast. submitJob and uploadResult are shared
 * between clicks, and a back press cancels the job, which finishes the screen through the job's
 * completion handler.
 */
package com.ss.android.business.crop

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.TrackUtils
import com.ss.common.imageupload.UploadResult
import com.ss.android.common.utility.extension.getStringRes
import com.ss.android.common.utility.extension.launchOn
import com.ss.android.common.utility.utils.ThreadManager
import com.ss.common.imageupload.UploadImageScene
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.ensureActive
import app.toast.ToastManager as ToastHelper
import logging.Logger as AppLogger

/**
 * 裁切、提交都需要在一个请求内完成的抽象类
 */
abstract class AbstractSyncPhotoCropActivity : BasePhotoCropActivity() {

  /**
   * At most one submit job is kept here; a new submit click cancels the previous one first.
   */
  private var submitJob: Job? = null
  /**
   * Kept across submit clicks, and protected so subclasses can read the upload outcome inside
   * submitCrop.
   */
  protected var uploadResult: UploadResult? = null

  /**
   * A return of 0 is tracked as success; any other value is tracked as create_fail with that value
   * as error_code. The scope is the submit job's own scope.
   */
  abstract suspend fun submitCrop(path: String, scope: CoroutineScope): Int

  final override fun doOnClickSubmit() {
    // getOrNull skips the loading view when currentPageIndex is out of range.
    cropPages.getOrNull(currentPageIndex)?.showCropSearchLoading(lifecycleScope)
    // Cancelling the old job also fires its completion handler with a CancellationException.
    submitJob?.cancel()
    // The work runs on ThreadManager's dispatcher, so all UI changes below are posted with
    // runOnMainThread.
    submitJob = lifecycleScope.launchOn(ThreadManager.dispatcher()) {
      // If saveCropBitmap() returns null, the job ends with no upload, tracking, toast or finish,
      // and submit is enabled again.
      saveCropBitmap()?.let { cropBitmapPath ->
        AppLogger.d("ReAskPhotoCropActivity", "cropBitmapPath: $cropBitmapPath")
        // Throws if a back press cancelled the job while the bitmap was being saved, so no upload
        // starts.
        ensureActive()
        // A previous successful upload is reused instead of uploading again
        if (uploadResult?.isSuccess != true) {
          AppLogger.d("ReAskPhotoCropActivity", "upload start")
          uploadResult = PhotoCropProcess.cropPhotoUpload(
            cropBitmapPath,
            UploadImageScene.RE_ASK,
            photoSource,
            "",
            "",
            this@AbstractSyncPhotoCropActivity,
            intent.extras ?: Bundle()
          )
          AppLogger.d("ReAskPhotoCropActivity", "upload result: ${uploadResult?.isSuccess}")
        }
        if (uploadResult?.isSuccess == true) {
          AppLogger.d("ReAskPhotoCropActivity", "image upload success")
          // Checked again because the upload may have taken long enough for a back press to cancel
          // the job.
          ensureActive()
          val submitResult = submitCrop(cropBitmapPath, this)
          if (submitResult == 0) {
            trackSubmitResult(0, "success")
          } else {
            trackSubmitResult(submitResult, "create_fail")
          }
          // finish runs after any submit result, failed ones included. Only a failed upload
          // keeps the screen open, with submit enabled again.
          finish()
        } else {
          AppLogger.d("ReAskPhotoCropActivity", "image upload fail")
          // A missing result is tracked with error_code 0.
          trackSubmitResult(uploadResult?.code ?: 0, "upload_fail")
          ThreadManager.runOnMainThread {
            resetSubmitState()
            ToastHelper.show(
              ToastHelper.Config.create(),
              getStringRes(R.string.gauth_tutor_connection_unstable)
            )
          }
        }
      } ?: ThreadManager.runOnMainThread { resetSubmitState() }
    }.apply {
      // The handler runs on every completion, but only a cancellation closes the screen.
      invokeOnCompletion {
        if (it is CancellationException) {
          AppLogger.d("ReAskPhotoCropActivity", "upload cancel")
          ThreadManager.runOnMainThread {
            finish()
          }
        }
      }
    }
  }

  /**
   * For example, submitResult 3 sends result create_fail and error_code "3".
   */
  fun trackSubmitResult(resultCode: Int, result: String) {
    TrackUtils.trackClick(
      this, mapOf(
        "from_source" to fromSource,
        "button_type" to "photo_submit_click",
        "result" to result,
        "error_code" to resultCode.toString(),
        "photo_source" to photoSource,
      )
    )
  }

  /**
   * The screen is not closed here; finish comes from the cancelled job's completion handler. With
   * no active job, a back press does nothing.
   */
  final override fun doOnClickBack() {
    lifecycleScope.launchOn {
      if (submitJob?.isActive == true) {
        submitJob?.cancelAndJoin()
        submitJob = null
      }
    }
  }
}
