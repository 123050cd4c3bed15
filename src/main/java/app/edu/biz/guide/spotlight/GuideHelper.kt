package app.edu.biz.guide.spotlight

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.PopupWindow

/**
 * Shows a target's guide view next to its anchor, in a popup over the activity: below the anchor
 * for gravity 1, above it otherwise, moved by the target's offsets. When the window's layout
 * changes, the target's anchorRectProvider is asked for the anchor's new bounds.
 */
class GuideHelper private constructor(
    private val activity: Activity,
    private val config: Config,
    private val targets: List<Target>,
) {
    class Target(val anchor: View) {
        var hasCustomView = false
        var guideView: View? = null
        var offsetX = 0
        var offsetY = 0
        var gravity = 0
        var interceptTouch = false
        var anchorRectProvider: ((Rect) -> Rect)? = null
        var autoDismiss = false
    }

    class Config {
        var backgroundColor = 0
        var width = ViewGroup.LayoutParams.WRAP_CONTENT
        var height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    class Builder(private val activity: Activity) {
        val config = Config()
        private var targets: List<Target> = emptyList()

        fun setTargets(targets: List<Target>): Builder {
            this.targets = targets
            return this
        }

        fun build(): GuideHelper = GuideHelper(activity, config, targets)
    }

    var onDismissListener: (() -> Unit)? = null
    private var popup: PopupWindow? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    fun show() {
        val target = targets.firstOrNull { it.hasCustomView && it.guideView != null } ?: return
        val guideView = target.guideView ?: return
        val decorView = activity.window.decorView
        val window = PopupWindow(guideView, config.width, config.height, target.interceptTouch).apply {
            setBackgroundDrawable(ColorDrawable(config.backgroundColor))
            isOutsideTouchable = target.autoDismiss
            setOnDismissListener {
                layoutListener?.let { decorView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
                layoutListener = null
                popup = null
                onDismissListener?.invoke()
            }
        }
        popup = window
        val anchorRect = Rect().also { target.anchor.getGlobalVisibleRect(it) }
        guideView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val y = if (target.gravity == 1) anchorRect.bottom + target.offsetY
        else anchorRect.top - guideView.measuredHeight - target.offsetY
        window.showAtLocation(decorView, Gravity.START or Gravity.TOP, anchorRect.left + target.offsetX, y)
        target.anchorRectProvider?.let { provider ->
            val listener = ViewTreeObserver.OnGlobalLayoutListener {
                val rect = Rect().also { target.anchor.getGlobalVisibleRect(it) }
                val moved = provider(rect)
                popup?.update(moved.left + target.offsetX, if (target.gravity == 1) moved.bottom + target.offsetY
                    else moved.top - guideView.measuredHeight - target.offsetY, -1, -1)
            }
            layoutListener = listener
            decorView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        }
    }

    fun dismiss() {
        popup?.dismiss()
    }
}
