/*
 * What resolveOverlayAction asks of the overlay: nothing, close the media menu, or close the
 * composer.
 */
package com.ss.android.business.homepagev2.mvi

internal enum class HomeAskOverlayGestureAction {
    KEEP_STATE,
    DISMISS_MEDIA_MENU,
    DISMISS_COMPOSER,
}
