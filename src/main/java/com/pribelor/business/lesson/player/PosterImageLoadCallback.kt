/*
 * Turns an image-loader callback into the result of a suspended coroutine. Success resumes it with
 * the bitmap.
 */
package com.pribelor.business.lesson.player

import android.graphics.Bitmap
import com.ss.android.common.imageloader.image.ImageLoadCallback
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

// Resumes the continuation at most once, with null on error.
internal class PosterImageLoadCallback(
    private val resumedFlag: Ref.BooleanRef,
    private val continuation: CancellableContinuation<Bitmap?>
) : ImageLoadCallback {
    override fun onError(message: String?) {
        // The shared flag and the isActive check stop a repeated, late or post-cancel callback
        // from resuming a second time, which would throw.
        if (!resumedFlag.element && continuation.isActive) {
            resumedFlag.element = true
            continuation.resume(null)
        }
    }

    override fun onSuccess(bitmap: Bitmap?) {
        if (!resumedFlag.element && continuation.isActive) {
            resumedFlag.element = true
            continuation.resume(bitmap)
        }
    }
}
