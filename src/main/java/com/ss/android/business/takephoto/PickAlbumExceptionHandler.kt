/*
 * Handles album-pick job failures and skips cancellations; any other throwable is shown as a toast
 * or sent to the error reporter, then reported as an error result.
 */
package com.ss.android.business.takephoto

import com.ss.android.common.utility.utils.MainThreadExecutor
import com.ss.common.imagepicker.ImagePickerException
import java.util.concurrent.CancellationException
import monitor.ErrorReporter

internal class PickAlbumExceptionHandler(
  private val reportRequestPhotoAuthResultIfHasNot: (captureResult: BaseTakePhotoFragment.CaptureResult) -> Unit,
  private val fragment: BaseTakePhotoFragment
) : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) {
    (throwable.takeIf { it !is CancellationException })?.let {
      val error = it
      // Only picker errors carrying a non-empty message are shown to the user, and the toast is
      // posted to the main thread.
      if (error is ImagePickerException && !error.message.isNullOrEmpty()) {
        MainThreadExecutor.post(PickAlbumErrorToast(fragment, error))
      } else {
        ErrorReporter.report(error)
      }
      reportRequestPhotoAuthResultIfHasNot(
        BaseTakePhotoFragment.CaptureResult.ErrorResult("#ExceptionHandler# ${error.message}")
      )
    }
  }
}
