package app.main.base.common.util.anim

import android.view.View

/** Small view animations: `ViewAnimations.with(view).translate(...)`. */
class ViewAnimations private constructor(private val view: View) {

    /** Moves the view from (fromX, fromY) to (toX, toY), in pixels off its place. */
    fun translate(fromX: Float, fromY: Float, toX: Float, toY: Float) {
        view.translationX = fromX
        view.translationY = fromY
        view.animate().translationX(toX).translationY(toY).setDuration(300L).start()
    }

    companion object {
        @JvmStatic
        fun with(view: View) = ViewAnimations(view)
    }
}
