/*
 * Reports the SDK recognize observation unless an optional compatibility check says the image was
 * rejected.
 */
package com.ss.android.business.takephoto

import com.ss.android.infrastructure.settings.CapturePhotoConfig
import com.ss.common.ehiphoto.AttemptResult
import com.ss.commonbusiness.context.PageInfoPair

suspend fun createSDKRecognizeFeedbackTaskStep(
  awaitCompatibilityFile: (suspend () -> Boolean)?,
  imagePath: String,
  resultMap: AttemptResult,
  traceId: String,
  trackHandler: PageInfoPair?,
  config: CapturePhotoConfig,
  source: String,
  beginProcessTime: Long
): TakePhotoProcess.SDKRecognizeObservation? {
  // With no check supplied, the image counts as accepted; when the check returns false, reporting
  // is skipped and null is returned.
  val isRejected = awaitCompatibilityFile?.let { !it() } ?: false
  return if (!isRejected) TakePhotoProcess.reportSDKRecognizeObservation(
      imagePath,
      resultMap,
      traceId,
      trackHandler,
      config,
      source,
      beginProcessTime
  ) else null
}
