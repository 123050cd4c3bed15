/*
 * Sends a take-photo outcome to TakePhotoReporter with the fragment's button-click parameters, but
 * only while the shared flag is unset, then sets it so later outcomes are dropped.
 */
package com.ss.android.business.takephoto

import com.ss.android.business.takephoto.utils.TakePhotoError
import com.ss.android.business.takephoto.utils.TakePhotoReporter
import com.ss.android.business.takephoto.utils.TakePhotoResult
import com.ss.android.common.utility.model.Outcome
import java.util.concurrent.atomic.AtomicBoolean

internal class ReportTakePhotoWorksOnce(
  private val hasReportResult: AtomicBoolean,
  private val fragment: BaseTakePhotoFragment
) : (Outcome<TakePhotoResult, TakePhotoError>) -> Unit {
  override fun invoke(reportResult: Outcome<TakePhotoResult, TakePhotoError>) {
    if (!hasReportResult.get()) {
      TakePhotoReporter.report(fragment, reportResult, fragment.buttonClickExtraParam)
      // Whichever outcome arrives first, success or failure, is the one that gets reported.
      hasReportResult.set(true)
    }
  }
}
