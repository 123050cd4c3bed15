/*
 * Callback that resumes the held continuation successfully with Unit when invoked.
 */
package com.ss.android.business.takephoto

import kotlin.coroutines.Continuation

private class DeclineDialogResume(
    private val continuation: Continuation<Unit>,
) : () -> Unit {
    override fun invoke() {
        continuation.resumeWith(Result.success(Unit))
    }
}
