/*
 * Callback that calls the fragment's openAboutUs and then resumes the waiting coroutine with
 * false.
 */
package com.ss.android.business.takephoto

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class PersonalAdsDeniedCallback(
    private val continuation: CancellableContinuation<Boolean>,
    private val fragment: TakePhotoFragment
) : () -> Unit {
    override fun invoke() {
        fragment.openAboutUs()
        continuation.resume(false)
    }
}
