/*
 * Holds the history drawer's views and works out the corner radius used to round the main layer's
 * outline. On Android 12 and later the radius comes from the window insets' top-right rounded
 * corner. If that is missing or zero, it falls back to a system dimension that is looked up once
 * and cached, and then to zero. RoundedOutlineProvider draws a rounded rect whose left edge lies
 * beyond the view, so only the right corners show as rounded. The main layer's outline provider
 * and clip flag are captured at construction.
 */
package com.pribelor.business.glivetutor.tutorchat.history

import android.graphics.Outline
import android.os.Build
import android.view.RoundedCorner
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.android.service.glivetutor.TutorLayoutListener

class TutorChatHistoryDrawerRenderer(
    mainLayer: ConstraintLayout,
    internal val historyLayer: View,
    internal val drawerContent: View,
    internal val interactionBlocker: View,
    internal val host: TutorLayoutListener?,
) {
    internal val mainLayer: View = mainLayer
    /**
     * Captured once at construction; later changes to mainLayer's outline settings do not update
     * these two values.
     */
    internal val originalOutlineProvider: ViewOutlineProvider? = mainLayer.outlineProvider
    internal val originalClipToOutline: Boolean = mainLayer.clipToOutline
    internal val outlineProvider = RoundedOutlineProvider()
    /**
     * Computed on first read and then cached; the keys are tried in order, the first positive
     * pixel size wins, and 0f is used if none is found.
     */
    private val fallbackCornerRadiusPx: Float by lazy {
        // Reads the system's rounded corner dimension when the insets report none.
        val resources = this.mainLayer.resources
        ROUNDED_CORNER_KEYS.firstNotNullOfOrNull { key ->
            val resId = resources.getIdentifier(key, "dimen", "android")
            if (resId != 0) resources.getDimensionPixelSize(resId).takeIf { it > 0 } else null
        }?.toFloat() ?: 0f
    }

    internal fun getCornerRadiusPx(): Float = cornerRadiusPx

    /**
     * Recomputed on every read; on API 31+, null insets or a missing corner give 0 and fall
     * through to the cached system dimension.
     */
    private val cornerRadiusPx: Float
        get() {
            val measuredCornerRadius = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                mainLayer.rootWindowInsets?.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT)?.radius
                    ?.toFloat()
                    ?: 0f
            } else {
                0f
            }
            return if (measuredCornerRadius > 0f) {
                measuredCornerRadius
            } else {
                fallbackCornerRadiusPx
            }
        }

    internal class RoundedOutlineProvider : ViewOutlineProvider() {
        var radius: Float = 0f

        /**
         * Example: radius 40 on a 300x500 view gives the rect (-40, 0, 300, 500), so the left
         * rounded corners lie off the view; radius 0 gives a plain rectangle.
         */
        override fun getOutline(view: View, outline: Outline) {
            // Starts the rect left of the view so only the right corners are rounded.
            outline.setRoundRect(-radius.toInt(), 0, view.width, view.height, radius)
        }
    }

    private companion object {
        private val ROUNDED_CORNER_KEYS = listOf("rounded_corner_radius_top", "rounded_corner_radius")
    }
}
