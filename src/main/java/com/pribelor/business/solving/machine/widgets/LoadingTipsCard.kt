/*
 * Shows a loading-time tip card: a type label, HTML-formatted content, and a like button whose
 * label is chosen at random from five strings. playLikeAnimation scales the like button down and
 * back up. On its first run it also fades out the icon and label, swaps them to the liked state
 * while they are invisible, and fades them back in. The likeAnimationPending flag, set when the
 * card is built and cleared after the first shrink ends, decides which animation sequence is
 * built.
 */
package com.pribelor.business.solving.machine.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.welsato.h.question.proto.PB_QUESTION.SolvingCard
import com.ss.android.ui_standard.animate.CubicBezierInterpolator
import com.ss.android.common.utility.resource.ResourceUtils as UiUtils

class LoadingTipsCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

    private var viewCache: HashMap<Int, View>? = null

    /**
     * True until the first shrink animation ends; this flag selects both the animation sequence
     * and whether the liked-state swap happens.
     */
    private var likeAnimationPending: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.solving_loading_tips_card, this, true)
        likeAnimationPending = true
    }

    /**
     * A new random choice is made on each call, so every bindTips call can show a different label.
     */
    private fun getRandomLikeBtnText(): String {
        val likeBtnTxt = listOf(
            UiUtils.getString(R.string.Loading_page_user_comment_bttn),
            UiUtils.getString(R.string.Loading_page_user_comment_bttn2),
            UiUtils.getString(R.string.Loading_page_user_comment_bttn3),
            UiUtils.getString(R.string.Loading_page_user_comment_bttn4),
            UiUtils.getString(R.string.Loading_page_user_comment_bttn5)
        )
        return likeBtnTxt.random()
    }

    /**
     * The description is parsed as HTML, so tags in it become styled text rather than literal
     * characters.
     */
    fun bindTips(tips: SolvingCard) {
        (findCachedView(R.id.tipsType) as GTextView).text = tips.cardType
        (findCachedView(R.id.tipsContent) as GTextView).text =
            Html.fromHtml(tips.description)
        (findCachedView(R.id.tvLike) as GTextView).text = getRandomLikeBtnText()
    }

    /**
     * Builds four 200 ms animators that share one easing curve. Scaling targets the likeBtn view,
     * while fading targets the icon and its label.
     */
    fun playLikeAnimation() {
        // 第一段动画: 缩小动画
        val firstValueAnimator = ValueAnimator.ofFloat(1.0f, 0.85f).apply {
            interpolator = CubicBezierInterpolator(0.5f, 0f, 0.5f, 1f)
            addUpdateListener { animation ->
                (findCachedView(R.id.likeBtn) as LinearLayout).scaleX = animation.animatedValue as Float
                (findCachedView(R.id.likeBtn) as LinearLayout).scaleY = animation.animatedValue as Float
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The swap happens when the shrink ends. In the pending case the fade-out ends
                    // at the same moment, so the icon and colour change while both views have
                    // alpha 0.
                    if (likeAnimationPending) {
                        (findCachedView(R.id.icLike) as ImageView).setImageDrawable(
                            UiUtils.getDrawable(
                                R.drawable.solving_loading_positive_2,
                                context
                            )
                        )
                        (findCachedView(R.id.tvLike) as GTextView)
                            .setTextColor(UiUtils.getColor(R.color.ehi_ui_color_brand1))
                    }
                    // The flag is cleared even when no swap happened, so later taps never repeat
                    // the fade or the icon change.
                    likeAnimationPending = false
                }
            })
            duration = 200
        }

        // 第二段动画: 放大动画
        val secondValueAnimator: ValueAnimator = ValueAnimator.ofFloat(0.85f, 1.0f).apply {
            interpolator = CubicBezierInterpolator(0.5f, 0f, 0.5f, 1f)
            addUpdateListener { animation ->
                (findCachedView(R.id.likeBtn) as LinearLayout).scaleX = animation.animatedValue as Float
                (findCachedView(R.id.likeBtn) as LinearLayout).scaleY = animation.animatedValue as Float
            }
            duration = 200
        }

        // 第三段图标消失动画
        val iconDismissValueAnimator: ValueAnimator = ValueAnimator.ofFloat(1.0f, 0.0f).apply {
            interpolator = CubicBezierInterpolator(0.5f, 0f, 0.5f, 1f)
            addUpdateListener { animation ->
                (findCachedView(R.id.icLike) as ImageView).alpha = animation.animatedValue as Float
                (findCachedView(R.id.tvLike) as GTextView).alpha = animation.animatedValue as Float
            }
            duration = 200
        }
        // 第四段图标出现动画
        val iconAppearValueAnimator: ValueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            interpolator = CubicBezierInterpolator(0.5f, 0f, 0.5f, 1f)
            addUpdateListener { animation ->
                (findCachedView(R.id.icLike) as ImageView).alpha = animation.animatedValue as Float
                (findCachedView(R.id.tvLike) as GTextView).alpha = animation.animatedValue as Float
            }
            duration = 200
        }

        // 开始执行
        val animSet = AnimatorSet()
        // Every Builder call is relative to the shrink animator: the fade-out runs alongside it,
        // then the grow and the fade-in both start when it ends, for 400 ms in total.
        if (likeAnimationPending) {
            animSet.play(firstValueAnimator)
                .with(iconDismissValueAnimator)
                .before(secondValueAnimator)
                .before(iconAppearValueAnimator)
        } else {
            // After the first run, only the 200 ms shrink followed by the 200 ms grow plays.
            animSet.play(firstValueAnimator)
                .before(secondValueAnimator)
        }
        animSet.start()

    }

    /**
     * Returns the larger tap area for the like button, which is a different view from the likeBtn
     * that the animation scales.
     */
    fun getHeartBtn(): View = findCachedView(R.id.likeBtnHotspot) as LinearLayout

    /**
     * Each id is searched once, and later calls return the cached View.
     */
    fun findCachedView(viewId: Int): View {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        return viewCache!!.getOrPut(viewId) { findViewById(viewId) }
    }
}
