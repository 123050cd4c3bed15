/*
 * Adapts a plain capture-result callback to a reporter that takes an Outcome.
 */
package com.ss.android.business.takephoto

import com.ss.android.business.takephoto.utils.TakePhotoError
import com.ss.android.business.takephoto.utils.TakePhotoResult
import com.ss.android.common.utility.model.Outcome

private class ForwardCaptureAsSuccess(
    private val reportTakePhotoWorksETIfHasNot: (Outcome<TakePhotoResult, TakePhotoError>) -> Unit,
    ) : (TakePhotoResult) -> Unit {
        override fun invoke(ok: TakePhotoResult) {
            // Each result is wrapped in Outcome.Success; no failure Outcome is built here.
            reportTakePhotoWorksETIfHasNot(Outcome.Success(ok))
        }
}
