package app.popup.anim

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

internal object PopupGravity {
    /** Where the popup's container sits in its parent: its frame layout gravity, or none. */
    fun getGravityParams(popupContainer: ViewGroup): Int =
        (popupContainer.layoutParams as? FrameLayout.LayoutParams)?.gravity ?: Gravity.NO_GRAVITY
}
