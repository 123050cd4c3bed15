package app.main.core.business.community.page

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import com.ss.android.business.community.detail.CommunityChatContainerFragment

/**
 * Moves the post page between its post and its chat: the chat's height runs between the post's
 * top part and the whole page while the post's top fades and its bottom (join panel or send box)
 * slides away; played in reverse the chat closes. [listener] hears [STARTED] and [ENDED] of the
 * height change, and nothing of an animation that was cancelled.
 */
class ChatLayoutAnimator(
    private val topView: View?,
    private val bottomView: View?,
    private val sendBox: View?,
    val width: Int,
    val isJoined: Boolean,
    private val fragment: CommunityChatContainerFragment,
    var listener: ((Int) -> Unit)?
) {
    var targetHeight = 0
    var detailLayoutHeightAnimator: ValueAnimator? = null
    var topLayoutAnimator: ValueAnimator? = null
    var bottomLayoutAnimator: ValueAnimator? = null

    fun heightChange(from: Int, to: Int, duration: Long): ValueAnimator =
        ValueAnimator.ofInt(from, to).setDuration(duration).apply {
            addUpdateListener { fragment.setChatLayoutHeight(it.animatedValue as Int) }
            addListener(object : AnimatorListenerAdapter() {
                private var cancelled = false

                override fun onAnimationStart(animation: Animator) {
                    listener?.invoke(STARTED)
                }

                override fun onAnimationCancel(animation: Animator) {
                    cancelled = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!cancelled) listener?.invoke(ENDED)
                }
            })
        }

    /** Not joined: the post's top fades; the join panel below stays until the chat is up. */
    fun topAnimator(duration: Long): ValueAnimator = fade(listOf(topView), 0f, duration)

    fun bottomAnimator(duration: Long): ValueAnimator = slideDown(listOf(bottomView), duration)

    /** Joined: the top fades and moves up as well, and the send box leaves with the bottom. */
    fun joinedTopAnimator(duration: Long): ValueAnimator = fade(listOf(topView), -(topView?.height ?: 0).toFloat(), duration)

    fun joinedBottomAnimator(duration: Long): ValueAnimator = slideDown(listOf(bottomView, sendBox), duration)

    private fun fade(views: List<View?>, moveY: Float, duration: Long) =
        ValueAnimator.ofFloat(0f, 1f).setDuration(duration).apply {
            addListener(ShowOnReverse(views))
            addUpdateListener { animator ->
                val fraction = animator.animatedValue as Float
                views.forEach {
                    it?.alpha = 1f - fraction
                    it?.translationY = moveY * fraction
                }
            }
        }

    private fun slideDown(views: List<View?>, duration: Long) =
        ValueAnimator.ofFloat(0f, 1f).setDuration(duration).apply {
            addListener(ShowOnReverse(views))
            addUpdateListener { animator ->
                val fraction = animator.animatedValue as Float
                views.forEach { it?.translationY = (it?.height ?: 0) * fraction }
            }
        }

    /** The page hid these views once the chat was up: played in reverse, they come back. */
    private class ShowOnReverse(private val views: List<View?>) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
            if (isReverse) views.forEach { it?.visibility = View.VISIBLE }
        }
    }

    companion object {
        const val STARTED = 1
        const val ENDED = 2
    }
}
