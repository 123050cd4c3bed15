package com.ss.android.business.web.tooltips

import android.graphics.Rect
import com.ss.android.ui_standard.CustomPopupWindow

/** Where the tooltip popup sits relative to the selection. */
enum class ToolTipsPosition { TOP, BOTTOM, CENTER }

/** The selection rect kept inside the safe area, and the side the popup goes on. */
data class ToolTipsTargetParams(val position: ToolTipsPosition, val rect: Rect)

/**
 * Holds the text-selection tooltip's popup and mask, and places it: above the selection when the
 * safe area has room there, else below, else centred on screen.
 */
class CustomToolTipsManager(val callbacks: ToolTipCallbacks) {
    var popup: CustomPopupWindow? = null
    var maskView: MaskView? = null
    var defaultSafeArea: TooltipAnchorProvider? = null

    fun setProvider(provider: TooltipAnchorProvider) {
        defaultSafeArea = provider
    }

    fun removeMask() {
        maskView?.let { (it.parent as? android.view.ViewGroup)?.removeView(it) }
        maskView = null
    }

    fun fixTargetRect(rect: Rect): ToolTipsTargetParams {
        val safe = defaultSafeArea?.anchorRect ?: return ToolTipsTargetParams(ToolTipsPosition.TOP, Rect(rect))
        val clipped = Rect(rect.left, maxOf(rect.top, safe.top), rect.right, minOf(rect.bottom, safe.bottom))
        val position = when {
            rect.top > safe.top -> ToolTipsPosition.TOP
            rect.bottom < safe.bottom -> ToolTipsPosition.BOTTOM
            else -> ToolTipsPosition.CENTER
        }
        return ToolTipsTargetParams(position, clipped)
    }
}
