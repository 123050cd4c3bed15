package app.common.core.helper.view.corner

import android.graphics.Outline
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import android.view.ViewOutlineProvider

/** Clips a view to a rectangle whose corners have the given radii (dp). */
class RoundCornerHelper private constructor(private val view: View) {
    fun setCornerRadius(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        val density = view.resources.displayMetrics.density
        val radii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft).map { it * density }.toFloatArray()
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setPath(Path().apply { addRoundRect(RectF(0f, 0f, view.width.toFloat(), view.height.toFloat()), radii, Path.Direction.CW) })
            }
        }
        view.clipToOutline = true
    }

    companion object {
        fun of(view: View, parent: View): RoundCornerHelper = RoundCornerHelper(view)
    }
}
