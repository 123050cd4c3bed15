/*
 * Pure helpers for the ask overlay's touch handling: classifyDirection labels a move, and
 * resolveOverlayAction turns that label into an overlay action.
 */
package com.ss.android.business.homepagev2.mvi

import kotlin.math.abs

internal object HomeAskGestureClassifier {
    internal const val DEFAULT_OFFSET: Int = 0

    fun classifyDirection(deltaX: Float, deltaY: Float, slopPx: Int): HomeAskGestureDirection {
        val absDx = abs(deltaX)
        val absDy = abs(deltaY)
        val slop = slopPx.toFloat()
        if (absDx <= slop && absDy <= slop) return HomeAskGestureDirection.PENDING
        // Downward needs a positive deltaY that exceeds the horizontal move; with slop 8, (3, 20)
        // is DOWNWARD, while (30, 20) and (0, -20) pass through.
        return if (deltaY > 0 && absDy > absDx) {
            HomeAskGestureDirection.DOWNWARD
        } else {
            HomeAskGestureDirection.PASS_THROUGH
        }
    }

    fun resolveOverlayAction(
        direction: HomeAskGestureDirection,
        hasPointerDown: Boolean,
        isMediaMenuOpen: Boolean,
    ): HomeAskOverlayGestureAction {
        // PENDING dismisses only when hasPointerDown is true, and an open media menu is closed
        // before the composer.
        val shouldDismiss = direction == HomeAskGestureDirection.DOWNWARD ||
            (direction == HomeAskGestureDirection.PENDING && hasPointerDown)
        return when {
            !shouldDismiss -> HomeAskOverlayGestureAction.KEEP_STATE
            isMediaMenuOpen -> HomeAskOverlayGestureAction.DISMISS_MEDIA_MENU
            else -> HomeAskOverlayGestureAction.DISMISS_COMPOSER
        }
    }
}
