package copilot.knowledge

import android.graphics.drawable.GradientDrawable
import android.graphics.Color

/**
 * The selected tab's underline (the tab layout sizes it to the tab); it fades while the pager is
 * between two pages and is full again when a page settles.
 */
class TabIndicator : GradientDrawable() {
    init {
        setColor(Color.parseColor("#1F7AFF"))
        cornerRadius = 4f
    }

    fun onPageScrolled(position: Int, positionOffset: Float) {
        val distance = if (positionOffset > 0.5f) 1f - positionOffset else positionOffset
        alpha = (255 * (1f - distance)).toInt()
        invalidateSelf()
    }
}
