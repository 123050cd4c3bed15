/*
 * Plays a popup's enter transition on the given view and reports progress to the AnimController.
 * startEnterAnimation resolves a direction from the schema params, with start and end mapped to a
 * side through j_2.a, then slides the view in from a screen edge or from a given distance below,
 * fades it in, or skips animating. Animated branches hide the view and set its starting offset or
 * alpha; on start they show it and pass DOING, and on end or cancel they run the callback, then
 * pass DONE. Branches without animation run the callback and pass DONE at once.
 */
package app.popup.anim

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager

import com.bytedance.hybrid.spark.anim.AnimController
import com.bytedance.hybrid.spark.api.m_2
import com.bytedance.hybrid.spark.api.u_2
import com.bytedance.hybrid.spark.util.j_2
import com.bytedance.lynx.spark.schema.model.SparkPopupSchemaParam

class PopupTransitionAnimator(val params: SparkPopupSchemaParam, val view: View, val animController: AnimController) : u_2 {
    /**
     * distance is read only by the bottom branch, as the starting downward offset in pixels; every
     * animated branch takes its duration from params.getResizeDurationInMillSeconds.
     */
    fun startEnterAnimation(transition: m_2?, distance: Int, callback: (() -> Unit)?) {
        when (resolveTransitionDirection()) {
            "none" -> {
                // No animation: the callback, if present, runs before DONE, and DONE is passed
                // even when there is no callback.
                callback?.let {
                    it()
                    animController.a(AnimController.AnimProcessType.DONE)
                } ?: animController.a(AnimController.AnimProcessType.DONE)
            }
            "right" -> {
                // Kept invisible until the animator's start event, so the view does not show at
                // its offset position before the slide begins.
                view.visibility = View.INVISIBLE
                // Starts one screen width to the right, e.g. a 1080 px wide display gives
                // translationX 1080 animating to 0; if the display is null, the metrics stay 0 and
                // there is no travel.
                view.translationX = DisplayMetrics().apply {
                    var wm: WindowManager? = null
                    // An Activity context supplies its own window manager; other contexts use the
                    // system service.
                    if (view.context is Activity) {
                        wm = (view.context as Activity).windowManager
                    } else {
                        wm = view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    }
                    wm?.let {
                        it.defaultDisplay?.getMetrics(this)
                    }
                }.widthPixels.toFloat()
                view.animate().translationX(0f).setDuration(params.getResizeDurationInMillSeconds()).setListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    // The callback runs before DONE, the same order as every other branch.
                    override fun onAnimationEnd(animation: Animator) {
                        callback?.invoke()
                        animController.a(AnimController.AnimProcessType.DONE)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        callback?.invoke()
                        animController.a(AnimController.AnimProcessType.DONE)
                    }

                    override fun onAnimationStart(animation: Animator) {
                        view.visibility = View.VISIBLE
                        animController.a(AnimController.AnimProcessType.DOING)
                    }

                })
            }
            "left" -> {
                view.visibility = View.INVISIBLE
                val displayMetrics = DisplayMetrics().apply {
                    var wm: WindowManager? = null
                    if (view.context is Activity) {
                        wm = (view.context as Activity).windowManager
                    } else {
                        wm = view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    }
                    wm?.let {
                        it.defaultDisplay?.getMetrics(this)
                    }
                }
                // Mirror of right: a 1080 px width starts the view at -1080, so it slides in from
                // the left edge.
                view.translationX = -displayMetrics.widthPixels.toFloat()
                view.animate()
                        .translationX(0f)
                        .setDuration(params.getResizeDurationInMillSeconds()).setListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) {
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                callback?.invoke()
                                animController.a(AnimController.AnimProcessType.DONE)
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                callback?.invoke()
                                animController.a(AnimController.AnimProcessType.DONE)
                            }

                            override fun onAnimationStart(animation: Animator) {
                                view.visibility = View.VISIBLE
                                animController.a(AnimController.AnimProcessType.DOING)
                            }

                        })
            }
            "bottom" -> {
                view.visibility = View.INVISIBLE
                // Slides up from distance px below its resting place, e.g. 600 gives translationY
                // 600 animating to 0; screen size is not used here.
                view.translationY = distance.toFloat()
                view.animate()
                        .translationY(0f)
                        .setDuration(params.getResizeDurationInMillSeconds())
                        .setListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) {
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                callback?.invoke()
                                animController.a(AnimController.AnimProcessType.DONE)
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                callback?.invoke()
                                animController.a(AnimController.AnimProcessType.DONE)
                            }

                            override fun onAnimationStart(animation: Animator) {
                                view.visibility = View.VISIBLE
                                animController.a(AnimController.AnimProcessType.DOING)
                            }

                        })
            }
            "auto" -> {
                view.visibility = View.INVISIBLE
                // Fades from fully transparent to opaque over the same duration; the position is
                // not touched.
                view.alpha = 0f
                view.animate().alpha(1f)
                        .setDuration(params.getResizeDurationInMillSeconds())
                        .setListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) {
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                callback?.invoke()
                                animController.a(AnimController.AnimProcessType.DONE)
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                callback?.invoke()
                                animController.a(AnimController.AnimProcessType.DONE)
                            }

                            override fun onAnimationStart(animation: Animator) {
                                view.visibility = View.VISIBLE
                                animController.a(AnimController.AnimProcessType.DOING)
                            }

                        })
            }
            else -> {
                // Any other direction string, including unknown values, skips animation just like
                // none.
                if (callback == null) {
                    animController.a(AnimController.AnimProcessType.DONE)
                } else {
                    callback.invoke()
                    animController.a(AnimController.AnimProcessType.DONE)
                }

            }
        }
        transition?.apply {
            view.animate().run {
            }
        }
        // Starts pending property animations now rather than on the next frame; this runs after
        // every branch, including none and else, which set no property.
        view.animate().start()
    }

    /**
     * Maps logical start and end to sides: when j_2.a returns true for the context, start is right
     * and end is left, otherwise start is left and end is right. Any other value, such as none,
     * bottom or auto, passes through unchanged.
     */
    fun resolveTransitionDirection() = params.getRealTransitionAnimation(view.context).let {
        when (it) {
            "start" ->
                if (j_2.a(view.context)) {
                    "right"
                } else {
                    "left"
                }
            "end" ->
                if (j_2.a(view.context)) {
                    "left"
                } else {
                    "right"
                }
            else ->
                it
        }
    }

    override fun invoke() {
        params.getRealTransitionAnimation(view.context)
    }
}
