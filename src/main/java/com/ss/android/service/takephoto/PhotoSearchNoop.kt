/*
 * Implements PhotoSearchService with no photo search behind it. Each call returns at once, and
 * each getter yields a fixed null, empty, zero or Idle value. No member keeps state between calls,
 * so call order does not matter and repeated calls give the same answers.
 */
package com.ss.android.service.takephoto

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welsato.common.track.TrackEventHandler
import router.SmartRouterInterceptor
import photo.question.PhotoSearchService
import photo.question.CalculatorData
import photo.question.PhotoCropState

@Keep
class PhotoSearchNoop : PhotoSearchService {
  override fun bindQuestionIDAndOriginalImage(traceID: String?, questionID: String?) {
  }

  override fun init() {
  }

  override val selectedSubject: String?
    get() = null
  override val smartRouterInterceptor: SmartRouterInterceptor?
    get() = null

  override fun recordPhotoCropSubmitRequestStarted(submitSeqId: String) {
  }

  override fun recordPhotoCropSubmitRequestFailed(
    submitSeqId: String,
    errorCode: Int,
    errorMessage: String?,
  ) {
  }

  override fun recordPhotoCropSubmitQuestionCreated(submitSeqId: String, questionId: Long) {
  }

  /**
   * Returns the Idle object without opening a picker or touching the activity, so a caller
   * awaiting this suspend call resumes with no delay.
   */
  override suspend fun pickCymemexPhoto(activity: Activity): PhotoCropState.Idle {
    return PhotoCropState.Idle
  }

  override val calculatorLivedata: LiveData<CalculatorData>?
    get() = null

  /**
   * A new MutableLiveData holding 0 is built on every read, so a value set on one instance, or an
   * observer added to it, is not seen through the next read.
   */
  override val innerTabIndexLiveData: MutableLiveData<Int>
    get() = MutableLiveData(0)

  override fun preloadCalculator() {
  }

  /**
   * Empty rather than null because the type is non-null, so a caller wanting a usable URL has to
   * test for emptiness.
   */
  override val calculatorUrl: String
    get() = ""

  fun getModelStatus(context: Context): String {
    return ""
  }

  /**
   * Returns false at once without suspending.
   */
  suspend fun waitPermissionFinish(): Boolean {
    return false
  }

  /**
   * Drops the event; no parameter is read, not even the nullable handler.
   */
  override fun reportQuestionRequestEvent(
    handler: TrackEventHandler?,
    routeParams: Bundle,
    questionID: Long,
    tosKey: String?,
    userRotateDegree: Int,
    userChooseCoordinate: List<Int>,
    cropDuration: Long,
    questionStartTime: Long,
    errCode: Int,
    errMsg: String,
  ) {
  }
}
