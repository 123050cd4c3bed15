/*
 * Suspending hook on AvatarLoopView; delay(0L) returns without waiting.
 */
package com.pribelor.business.solving.machine.widgets

import kotlinx.coroutines.delay

internal suspend fun AvatarLoopView.onAnimationEndDelay() {
    delay(0L)
}
