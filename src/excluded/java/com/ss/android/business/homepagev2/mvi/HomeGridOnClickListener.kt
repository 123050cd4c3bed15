package com.ss.android.business.homepagev2.mvi

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Taps take the same path as drags: a direction that never left PENDING, with the menu flag
 * captured on the last down.
 */
internal class HomeGridOnClickListener(
    private val homeGridView: HomeGridMVIView,
    private val menuWasShowingOnDown: Ref.BooleanRef,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val action = HomeAskGestureClassifier.resolveOverlayAction(
            direction = HomeAskGestureDirection.PENDING,
            hasPointerDown = true,
            isMediaMenuOpen = menuWasShowingOnDown.element,
        )
        homeGridView.handleOverlayAction(action)
    }
}
