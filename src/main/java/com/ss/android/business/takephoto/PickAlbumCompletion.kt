/*
 * Handles completion of the album-pick job: logs it, with an extra line for cancellation, then
 * reports an error result on every completion, success included, and re-enables the fragment.
 */
package com.ss.android.business.takephoto

import java.util.concurrent.CancellationException
import logging.Logger

internal class PickAlbumCompletion(
  private val reportRequestPhotoAuthResultIfHasNot: (captureResult: BaseTakePhotoFragment.CaptureResult) -> Unit,
  private val fragment: BaseTakePhotoFragment
) : (Throwable?) -> Unit {
  override fun invoke(it: Throwable?) {
    if (it is CancellationException) {
      Logger.d("TakePhoto", "cancel task")
    }
    Logger.d("TakePhoto", "invokeOnCompletion = pickAlbumAndProcess $it")
    // With a null throwable the message text reads null.
    reportRequestPhotoAuthResultIfHasNot(
      BaseTakePhotoFragment.CaptureResult.ErrorResult(
        "#invokeOnCompletion# ${it?.message}"
      )
    )
    fragment.recoverIsEnabledStatus()
  }
}
