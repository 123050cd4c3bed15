/*
 * Retry callback that reloads the fragment's spark view, passing "retry" as the reason.
 */
package com.pribelor.business.glivetutor.tutorchat

import kotlin.jvm.internal.Lambda

internal class TutorChatErrorRetry(
    private val fragment: TutorChatFragment,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.reloadSparkView("retry")
    }
}
