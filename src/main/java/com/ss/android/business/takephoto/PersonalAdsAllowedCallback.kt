/*
 * Callback that calls the fragment's allowPersonalAdSettings and then resumes the waiting
 * coroutine with true.
 */
package com.ss.android.business.takephoto

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class PersonalAdsAllowedCallback(
    private val continuation: CancellableContinuation<Boolean>,
    private val fragment: TakePhotoFragment
) : () -> Unit {
    override fun invoke() {
        fragment.allowPersonalAdSettings()
        continuation.resume(true)
    }
}
