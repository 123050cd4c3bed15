/*
 * Shows a guide overlay on an activity's window. Builder collects settings into GuideParams, and
 * build() attaches a GuideView and a GuideHighlightManager to the window's decor view, with all of
 * them sharing that one params object. showGuide adds the view, can start a fade, and highlights
 * entry 0. The controller is the GuideView's listener: it moves the highlight on page changes and,
 * on dismiss, removes its views and clears the highlights, passing both events on to an optional
 * outer listener.
 */
package guide

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.ColorUtils

class GuideController : GuideView.Listener {

    var container: FrameLayout? = null

    var guideView: GuideView? = null

    val views = mutableListOf<View>()

    /**
     * Alpha channel of the mask colour (0 to 255), which the fade listener scales on each frame.
     */
    var alpha = 0

    var listener: GuideView.Listener? = null

    var animator: Animator? = null

    var highlightManager: GuideHighlightManager? = null

    override fun onDismiss() {
        // Views are removed and the animator is cancelled only when at least one view was
        // recorded. Highlights are cleared again after the outer listener is told, so they are
        // cleared even when the list is empty.
        if (views.size > 0) {
            views.forEach {
                container?.removeView(it)
            }
            animator?.cancel()
            highlightManager?.clear()
        }
        listener?.onDismiss()
        highlightManager?.clear()
    }

    override fun onPageChanged(index: Int) {
        listener?.onPageChanged(index)
        // Moves the highlight to the entry with the same index as the new page.
        highlightManager?.highlight(index, false)
    }

    class Builder(context: Activity) {
        val params = GuideParams()

        init {
            params.context = context
        }

        fun build(): GuideController {
            // The cast throws unless the decor view is a FrameLayout, and params.context has
            // already been set by init.
            val layout = params.context.window?.decorView as FrameLayout
            val controller = GuideController()
            val guideView = GuideView(params.context)
            guideView.setGuideParams(params)
            guideView.setGuideListener(controller)
            controller.guideView = guideView
            // Only the colour's alpha is kept, so a mask colour of 0x80000000 gives 128.
            controller.alpha = Color.alpha(params.maskColor)
            controller.container = layout
            // Recorded so onDismiss can remove the view from the container again.
            controller.views.add(guideView)
            guideView.setGuideDrawer(params.drawer)
            controller.highlightManager = GuideHighlightManager(layout, params)
            return controller
        }

        fun setHighlights(highlights: List<HighlightInfo>) {
            params.highlights = highlights
        }
    }

    class GuideParams {
        var highlightPadding = 0
        var cornerRadius = 0

        lateinit var context: Activity

        var drawer: GuideDrawer? = null
        var cancelable = true
        var maskColor = ColorUtils.getAppColor(R.color.ui_standard_color_black)
        var highlights: List<HighlightInfo> = ArrayList()
    }

    class HighlightInfo(val anchorView: View? = null) {
        var clickable = false
        var highlightView: View? = null
        var offset = 0
        /**
         * A value of -1 matches none of the placements 1, 2 or 3, so by default the view is put at
         * the bottom of the root.
         */
        var placement = -1
        var anchorRect: Rect = Rect(0, 0, 0, 0)
        /**
         * GuideHighlightManager shows only entries with this flag set, so new entries are hidden
         * until it is turned on.
         */
        var enabled = false
        var marginY: Int = 0
        var marginX: Int = 0
    }

    companion object {
        fun showGuide(controller: GuideController) {
            val guideView = controller.guideView
            if (guideView != null) {
                controller.container?.addView(guideView)
            }
            val l: Long? = 0L
            if (l != null) {
                // Only animate when a positive duration is given
                val duration = if (l > 0) l else null
                if (duration != null) {
                    // Any earlier animator is cancelled first so that two fades never write alpha
                    // at the same time.
                    controller.animator?.cancel()
                    // Animates an int toward 255, and each frame's value is handled by
                    // GuideAlphaUpdateListener.
                    val alphaAnimator = ValueAnimator.ofInt(255)
                    alphaAnimator.duration = duration
                    alphaAnimator.addUpdateListener(GuideAlphaUpdateListener(controller))
                    controller.animator = alphaAnimator
                    alphaAnimator.start()
                }
            }
            // Starts at entry 0; with an empty highlights list this does nothing.
            controller.highlightManager?.highlight(0, false)
        }
    }
}
