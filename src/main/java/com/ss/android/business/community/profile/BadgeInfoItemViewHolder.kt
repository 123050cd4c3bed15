/*
 * Binds one badge cell: obtained badges load their big icon through Fresco with a per-level
 * placeholder, unobtained ones show a per-level gray drawable. After the title and description are
 * set, the host callback decides whether the scale animation plays right away and whether tapping
 * the frame replays it. A weak reference shared by all holders tracks the holder that animated
 * last, so starting an animation first cancels the previous one and its blink movement. The Lottie
 * view gets its asset once per holder and stays hidden.
 */
package com.ss.android.business.community.profile

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.ext.hide
import com.ss.android.common.ext.onClick
import feed.holder.BaseViewHolder
import app.main.core.business.community.anim.ScaleDownAnimatorListener
import app.main.core.business.community.anim.ScaleDownUpdateListener
import app.main.core.business.community.anim.ScaleUpUpdateListener
import app.main.core.image.fresco.FrescoLoader.BadgeImageRequest
import com.renvenia.android.h.intelligence.R as CommonR
import app.support.image.drawee.helper.FragmentViewModelBridge
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.business.community.widget.BadgeBlinkView
import com.ss.android.service.model.TosImage
import com.ss.android.ui_standard.animate.SafeLottieView
import com.ss.android.ui_standard.textview.CommonTextView
import java.lang.ref.WeakReference

class BadgeInfoItemViewHolder(private val view: View) : BaseViewHolder<BadgeInfoItem>(view) {
    /**
     * Shared by every holder; the weak reference lets a discarded holder be collected.
     */
    companion object {
        // The holder whose badge animation ran last
        private var activeHolder: WeakReference<BadgeInfoItemViewHolder> = WeakReference(null)
    }

    /**
     * Views are looked up on first use; frameLayout is the tap target for replaying the animation.
     */
    val frameLayout: FrameLayout by lazy { view.findViewById<FrameLayout>(R.id.frame_layout) }
    val lottieView: SafeLottieView by lazy { view.findViewById<SafeLottieView>(R.id.lottie_view) }
    internal val blinkView: BadgeBlinkView by lazy { view.findViewById<BadgeBlinkView>(R.id.badge_blink_view) }
    private val image: SimpleDraweeView by lazy { view.findViewById<SimpleDraweeView>(R.id.image) }
    private val title: CommonTextView by lazy { view.findViewById<CommonTextView>(R.id.title) }
    private val hint: CommonTextView by lazy { view.findViewById<CommonTextView>(R.id.hint) }
    private var animatorSet: AnimatorSet? = null

    /**
     * Touching lottieView here forces its lookup at construction and loads the asset once, not on
     * every bind.
     */
    init {
        lottieView.apply {
            setAnimation("badge/data.json")
            hide()
        }
    }

    override fun bind(data: BadgeInfoItem?) {
        data?.let { infoItem ->
            if (infoItem.info.hasObtained) {
                val tosImage = TosImage(infoItem.info.iconBig ?: "")
                val imageView = image
                val uri = tosImage.getImageUrl()

                // Level picks the placeholder, e.g. level 3 shows community_lv3_big; 0 or 7 shows
                // community_default_big.
                val defaultIcon = when (infoItem.info.level.toInt()) {
                    1 -> CommonR.drawable.community_lv1_big
                    2 -> CommonR.drawable.community_lv2_big
                    3 -> CommonR.drawable.community_lv3_big
                    4 -> CommonR.drawable.community_lv4_big
                    5 -> CommonR.drawable.community_lv5_big
                    else -> CommonR.drawable.community_default_big
                }
                val controller = Fresco.newDraweeControllerBuilder()
                controller.setImageRequest(BadgeImageRequest(uri, null))

                if (defaultIcon != 0) {
                    // Placeholder shown until the badge image is loaded
                    val hierarchy = imageView.hierarchy
                    hierarchy.setPlaceholderImage(defaultIcon)
                }
                controller.setOldController(FragmentViewModelBridge.prepareController(uri, controller, imageView))
                // Animated badge images do not start on their own.
                controller.setAutoPlayAnimations(false)
                imageView.controller = controller.build()
            } else {
                // Unobtained badges use a local gray drawable per level with no network load;
                // unknown levels share the default big icon.
                image.setActualImageResource(
                    when (infoItem.info.level.toInt()) {
                        1 -> CommonR.drawable.community_badge_gray1
                        2 -> CommonR.drawable.community_badge_gray2
                        3 -> CommonR.drawable.community_badge_gray3
                        4 -> CommonR.drawable.community_badge_gray4
                        5 -> CommonR.drawable.community_badge_gray5
                        else -> CommonR.drawable.community_default_big
                    }
                )
            }
            title.text = infoItem.info.title
            hint.text = infoItem.info.description

            // The host is asked on every bind, so a rebound holder plays again only if the
            // callback allows it.
            if (infoItem.callback.checkToPlayBadgeAnim(infoItem)) {
                playBadgeAnimation(infoItem)
            }
            // The empty handler replaces any replay handler a previous bind of this holder set,
            // since the same frameLayout is bound again.
            if (infoItem.info.hasObtained && infoItem.callback.isSelf()) {
                frameLayout.onClick {
                    playBadgeAnimation(infoItem)
                }
            } else {
                frameLayout.onClick { }
            }
        }
    }

    private fun playBadgeAnimation(data: BadgeInfoItem) {
        // Stops whichever holder animated last, this one included, so a repeated tap restarts
        // instead of overlapping.
        activeHolder.get()?.apply {
            this.animatorSet?.cancel()
            blinkView.cancelMoveAnim()
        }
        // Grows to 1.08 over 160 ms; the shrink back to 1 waits 160 ms and then runs 160 ms, so
        // the pair plays in sequence for 320 ms in total.
        ValueAnimator.ofFloat(0f, 1.08f).apply {
            addUpdateListener(ScaleUpUpdateListener(this@BadgeInfoItemViewHolder))
            duration = 160L
        }.let { enlargeAnimation ->
            ValueAnimator.ofFloat(1.08f, 1f)
                .apply {
                    addUpdateListener(ScaleDownUpdateListener(this@BadgeInfoItemViewHolder))
                    startDelay = 160L
                    duration = 160L
                    addListener(ScaleDownAnimatorListener(this@BadgeInfoItemViewHolder))
                }.let { shrinkAnimation ->
                    AnimatorSet().apply {
                        // Kept so the next animation on any holder can cancel it.
                        animatorSet = this
                        playTogether(enlargeAnimation, shrinkAnimation)
                        start()
                    }
                }
        }
        // Set after start so this holder is the one cancelled next time.
        activeHolder = WeakReference(this)
        // Sound plays on every run, tap replays included.
        data.callback.playMusic()
    }
}
