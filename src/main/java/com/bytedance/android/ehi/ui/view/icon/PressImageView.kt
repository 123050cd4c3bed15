/*
 * Turns any image given to this view into press feedback: either a ripple in coverColor over the
 * image, or a state list whose pressed, focused, disabled and selected states show a second copy
 * of the image, faded to half alpha or tinted with coverColor. The constructor reads the three
 * styled attributes before wrapping the image the layout supplied, and setImageResource and
 * setImageDrawable store the new image as originalDrawable and route through applyRipple or
 * applyStateList. Both of those hand the finished drawable to the superclass setter, so the
 * override is not entered again, and they keep the padding as it was. The mode flags must be set
 * before an image arrives, because the wrapping happens only when an image is set.
 */
package com.bytedance.android.ehi.ui.view.icon

import androidx.core.content.ContextCompat
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication

class PressImageView : AppCompatImageView {

    companion object

    /**
     * Stays 0 until the constructor body runs, so setImageDrawable passes images through unchanged
     * while the superclass constructor is still running.
     */
    private var coverColor = 0
    private var alphaMode = false
    private var rippleMode = false

    /**
     * The untouched image; it serves as the default-state entry and as the ripple content.
     */
    private var originalDrawable: Drawable? = null
    /**
     * A separate instance that gets mutated for the feedback states, so the alpha or color filter
     * does not reach originalDrawable.
     */
    private var tintableDrawable: Drawable? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    constructor(context: Context, set: AttributeSet?, defStyleAttr: Int) : super(
        context,
        set,
        0
    ) {
        // This default also applies when no attribute set is given.
        coverColor = ContextCompat.getColor(BaseApplication.Companion.getApplication(), R.color.ui_standard_color_trans_mask1)
        if (set != null) {
            val ta = context.obtainStyledAttributes(
                set,
                intArrayOf(R.attr.alphaMode, R.attr.coverColor, R.attr.rippleMode)
            )
            // The indices follow the order of the array above: 0 is alphaMode, 1 is coverColor, 2
            // is rippleMode.
            coverColor =
                ta.getColor(1, ContextCompat.getColor(BaseApplication.Companion.getApplication(), R.color.ui_standard_color_trans_mask1))
            alphaMode = ta.getBoolean(0, false)
            rippleMode = ta.getBoolean(2, false)

            ta.recycle()
        }

        // This is the image the superclass constructor loaded from the layout, which
        // setImageDrawable passed through unchanged because coverColor was still 0.
        originalDrawable = drawable

        if (rippleMode) {
            applyRipple()
        } else {
            // A drawable without a constant state gives null here, and applyStateList then adds
            // only the default entry.
            tintableDrawable = drawable?.constantState?.newDrawable()
            applyStateList()
        }
    }

    private fun applyStateList() {
        originalDrawable?.let {
            val stateListDrawable = StateListDrawable()

            val pressDrawable = tintableDrawable
            if (pressDrawable != null) {
                if (alphaMode) {
                    // 0xFF * 0.5f is 127.5, and toInt truncates it to 127.
                    pressDrawable.mutate().alpha =
                        (0xFF * 0.5f).toInt()
                } else {
                    // SRC_ATOP paints the cover color only where the image itself has pixels.
                    pressDrawable.mutate().colorFilter =
                        PorterDuffColorFilter(
                            coverColor,
                            PorterDuff.Mode.SRC_ATOP
                        )
                }

                // A StateListDrawable uses the first entry that matches, so pressed wins when
                // several of these states hold at once.
                stateListDrawable.addState(
                    intArrayOf(android.R.attr.state_pressed),
                    pressDrawable
                )
                stateListDrawable.addState(
                    intArrayOf(android.R.attr.state_focused),
                    pressDrawable
                )
                stateListDrawable.addState(
                    intArrayOf(-android.R.attr.state_enabled),
                    pressDrawable
                )
                stateListDrawable.addState(
                    intArrayOf(android.R.attr.state_selected),
                    pressDrawable
                )
            }
            // The empty state set matches any state, so it must be added after the others to act
            // only as the fallback.
            stateListDrawable.addState(IntArray(0), it)

            // The padding is read before the image is replaced and written back afterwards, so it
            // stays as it was.
            val ll = paddingLeft
            val t = paddingTop
            val r = paddingRight
            val b = paddingBottom
            super.setImageDrawable(stateListDrawable)
            setPadding(ll, t, r, b)
        }
    }

    override fun setImageResource(resId: Int) {
        // The resource is loaded twice so that the state copy is a separate instance from the
        // default image.
        originalDrawable = ContextCompat.getDrawable(BaseApplication.Companion.getApplication(), resId)

        if (rippleMode) {
            applyRipple()
        } else {
            tintableDrawable = ContextCompat.getDrawable(BaseApplication.Companion.getApplication(), resId)
            applyStateList()
        }
    }

    private fun applyRipple() {
        originalDrawable?.let {
            val stateListColor =
                ColorStateList.valueOf(coverColor)
            val rippleDrawable = RippleDrawable(stateListColor, it, null)

            val l = paddingLeft
            val t = paddingTop
            val r = paddingRight
            val b = paddingBottom
            super.setImageDrawable(rippleDrawable)
            setPadding(l, t, r, b)
        }
    }

    /**
     * This only stores the flag; the current image keeps its look until an image is set again.
     */
    fun setAlphaMode(alphaMode: Boolean) {
        this.alphaMode = alphaMode
    }

    override fun setImageDrawable(drawable: Drawable?) {
        // A cover color of 0 (also its value while the super constructor runs) leaves the drawable as it is
        if (coverColor == 0) {
            super.setImageDrawable(drawable)
            return
        }

        originalDrawable = drawable

        if (rippleMode) {
            applyRipple()
        } else {
            tintableDrawable = drawable?.constantState?.newDrawable()
            applyStateList()
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
    }
}
