/*
 * Behaves the same as ForwardCaptureAsSuccess, but is internal rather than private, so other files
 * in the module can use it.
 */
package com.ss.android.business.takephoto

import com.ss.android.business.takephoto.utils.TakePhotoError
import com.ss.android.business.takephoto.utils.TakePhotoResult
import com.ss.android.common.utility.model.Outcome

internal class ReportCaptureSuccess(
    private val reportTakePhotoWorksETIfHasNot: (Outcome<TakePhotoResult, TakePhotoError>) -> Unit,
    ) : (TakePhotoResult) -> Unit {
        override fun invoke(ok: TakePhotoResult) {
            // Every result is reported as a success.
            reportTakePhotoWorksETIfHasNot(Outcome.Success(ok))
        }
}
