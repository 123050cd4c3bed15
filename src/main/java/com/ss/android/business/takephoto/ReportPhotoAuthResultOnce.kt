/*
 * Reports whether the photo permission dialog was shown, built by the fragment from the capture
 * result and the stored authorization state, at most once per shared flag; instances sharing the
 * same AtomicBoolean skip reporting after the first report.
 */
package com.ss.android.business.takephoto

import com.ss.android.common.utility.utils.ImageAuthState
import java.util.concurrent.atomic.AtomicBoolean
import photoservice.PhotoServiceProxy as DependencyContainer

internal class ReportPhotoAuthResultOnce(
  private val hasReportResult: AtomicBoolean,
  private val fragment: BaseTakePhotoFragment,
  private val oldImageAuth: ImageAuthState
) : (BaseTakePhotoFragment.CaptureResult) -> Unit {
  override fun invoke(result: BaseTakePhotoFragment.CaptureResult) {
    if (!hasReportResult.get()) {
      DependencyContainer.asIPhotoEventTrackerService().reportWhetherShowPhotoPermissionDialog(
        fragment.toShowPhotoPermissionDialogResult(result, oldImageAuth)
      )
      // The flag is set only after the report call returns, so a report that throws leaves it
      // unset.
      hasReportResult.set(true)
    }
  }
}
