/*
 * A record-style view: the inflated disc image ivDisc spins on a looping animator while the needle
 * image ivNeedle swings onto or off the disc. startRotation and stopRotation drive both together.
 * The spin is paused rather than cancelled, so it resumes at the angle where it stopped. Child
 * views come through findCachedView, which the needle listeners also use to swap the needle
 * drawable halfway through each swing.
 */
package com.ss.android.business.main.tab

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.common.utility.context.BaseApplication
import com.bytedance.android.ehi.ui.view.DimenUtils

/**
 * 唱片
 */
class DiscView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var viewCache: HashMap<Int, View?>? = null
    private var rotationAnimator: ObjectAnimator? = null
    private var needleAnimator: ObjectAnimator? = null

    fun startRotation() {
        // Built lazily on the first start: one 0–360 turn per 10000 ms with linear timing, a
        // steady 36 degrees per second, repeating until paused.
        if (rotationAnimator == null) {
            rotationAnimator = ObjectAnimator.ofFloat(
                findCachedView(R.id.ivDisc) as SimpleDraweeView,
                "rotation", 0f, 360f
            ).apply {
                duration = 10000
                interpolator = LinearInterpolator()
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
            }
        }
        // A paused spin resumes from its current angle. A running spin is left alone, so repeated
        // calls never snap it back to 0.
        if (rotationAnimator?.isPaused == true) {
            rotationAnimator?.resume()
        } else if (rotationAnimator?.isRunning != true) {
            rotationAnimator?.start()
        }
        // The needle swing is restarted on every call, even when the disc was already spinning.
        moveNeedle(true)
    }

    fun stopRotation() {
        rotationAnimator?.pause()
        moveNeedle(false)
    }

    fun setImgUrl(url: String) {
        (findCachedView(R.id.ivDisc) as SimpleDraweeView).setImageURI(url)
    }

    fun moveNeedle(isToPlay: Boolean) {
        val needleView = findCachedView(R.id.ivNeedle) as ImageView
        // Cancelling first keeps two needle animators from fighting over the same rotation
        // property.
        needleAnimator?.cancel()
        // Playing swings 0→45 degrees and switches the drawable to the play image after the
        // halfway point. Stopping reverses this, going 45→0 and back to the default image.
        needleAnimator = if (isToPlay) {
            needleView.setImageResource(R.drawable.img_disc_needle_default)
            ObjectAnimator.ofFloat(findCachedView(R.id.ivNeedle) as ImageView, View.ROTATION, 0f, needleRestAngle).apply {
                addUpdateListener(NeedleToPlayListener(this, this@DiscView))
            }
        } else {
            needleView.setImageResource(R.drawable.img_disc_needle_play)
            ObjectAnimator.ofFloat(findCachedView(R.id.ivNeedle) as ImageView, View.ROTATION, needleRestAngle, 0f).apply {
                addUpdateListener(NeedleToDefaultListener(this, this@DiscView))
            }
        }
        (findCachedView(R.id.ivNeedle) as ImageView).pivotX = needlePivotX
        (findCachedView(R.id.ivNeedle) as ImageView).pivotY = needlePivotY
        // With 1000 ms per swing, the drawable swap lands at about 500 ms.
        needleAnimator?.duration = 1000
        needleAnimator?.start()
    }


    // cache view
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A null entry falls through to findViewById again, so views that are missing at first are
        // looked up again on later calls.
        var tmp = viewCache!![id]
        if (tmp == null) {
            tmp = findViewById(id)
            viewCache!![id] = tmp
        }
        return tmp
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_disc, this, true)
    }

    /**
     * 3 dp is truncated to whole pixels, e.g. 8.25 px becomes 8. These initialize after the
     * inflate block, so they hold values only once construction finishes.
     */
    private val needlePivotX = DimenUtils.dpToPx(BaseApplication.getApp(), 3f).toInt().toFloat()
    private val needlePivotY = DimenUtils.dpToPx(BaseApplication.getApp(), 3f).toInt().toFloat()
    private val needleRestAngle = 45f
}
