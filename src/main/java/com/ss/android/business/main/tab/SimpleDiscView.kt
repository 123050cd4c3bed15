/*
 * A disc-only variant of the record view, with no needle. It inflates view_disc_simple and spins
 * its ivDisc image on a looping animator that startRotation creates lazily and stopRotation
 * pauses. Views are reached through a lazily created id-to-view cache.
 */
package com.ss.android.business.main.tab

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView

/**
 * 唱片，没有唱针
 */
class SimpleDiscView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var viewCache: HashMap<Int, View?>? = null
    private var rotationAnimator: ObjectAnimator? = null

    fun startRotation() {
        // One 0–360 turn per 10000 ms with linear timing, a steady 36 degrees per second,
        // repeating until paused.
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
        // A paused spin resumes from its current angle, and a running one is left alone, so
        // repeated calls never restart from 0.
        if (rotationAnimator?.isPaused == true) {
            rotationAnimator?.resume()
        } else if (rotationAnimator?.isRunning != true) {
            rotationAnimator?.start()
        }
    }

    fun stopRotation() {
        // Pausing keeps the current angle and does nothing if the spin was never started.
        rotationAnimator?.pause()
    }

    fun setImgUrl(url: String) {
        (findCachedView(R.id.ivDisc) as SimpleDraweeView).setImageURI(url)
    }

    // cache view
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A stored null falls through to findViewById again, so a lookup that missed is retried on
        // the next call.
        var tmp = viewCache!![id]
        if (tmp == null) {
            tmp = findViewById(id)
            viewCache!![id] = tmp
        }
        return tmp
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_disc_simple, this, true)
    }
}
