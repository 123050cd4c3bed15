/*
 * Turns every image it shows into a drawable that reacts to touch. In ripple mode the image is
 * wrapped in a RippleDrawable in the cover color. Otherwise a StateListDrawable shows a copy of
 * the image, either at half alpha or tinted with the cover color, for the pressed, focused,
 * selected and disabled states. The constructor reads the three attributes and wraps the drawable
 * already loaded from XML. setImageDrawable and setImageResource rebuild the wrapper through the
 * same two apply methods, which share normalDrawable and pressedDrawable, so a mode change only
 * shows on the next image.
 */
package com.ss.android.ui_standard.imageview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication

class PressImageView : AppCompatImageView  {
    /**
     * Cover color used for the ripple or the tint; a value of 0 makes setImageDrawable skip
     * wrapping.
     */
    @ColorInt
    private var coverColor = ContextCompat.getColor(BaseApplication.appContext,R.color.ui_standard_color_trans_mask1)
    private var alphaMode =false
    private var rippleMode =false

    private var normalDrawable: Drawable? = null
    private var pressedDrawable: Drawable? = null

    // constructor
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @SuppressLint("CustomViewStyleable")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.PressImageView)
            coverColor = ta.getColor(R.styleable.PressImageView_coverColor,ContextCompat.getColor(BaseApplication.appContext,R.color.ui_standard_color_trans_mask1))
            alphaMode = ta.getBoolean(R.styleable.PressImageView_alphaMode,false)
            rippleMode = ta.getBoolean(R.styleable.PressImageView_rippleMode,false)
            ta.recycle()
        }
        normalDrawable = drawable
        if (rippleMode) {
            applyRippleDrawable()
        } else {
            // A new instance from the constant state, so mutating it later leaves the normal
            // drawable unchanged; a drawable without a constant state gets no pressed copy, and
            // only the normal image is shown.
            pressedDrawable = drawable?.constantState?.newDrawable()
            applyStateListDrawable()
        }

    }

    private fun applyStateListDrawable() {
        if (normalDrawable == null) return
        val selector = StateListDrawable()
        pressedDrawable?.let {
            if (alphaMode) {
                // 127 of 255 shows the pressed copy at about half opacity.
                it.mutate().alpha = 127
            } else {
                // SRC_ATOP paints the cover color only over the image's own pixels, so transparent
                // areas stay clear.
                it.mutate().colorFilter = PorterDuffColorFilter(coverColor, PorterDuff.Mode.SRC_ATOP)
            }
            selector.addState(intArrayOf(android.R.attr.state_pressed), it)
            selector.addState(intArrayOf(android.R.attr.state_focused), it)
            selector.addState(intArrayOf(-android.R.attr.state_enabled), it)
            selector.addState(intArrayOf(android.R.attr.state_selected), it)
        }
        // StateListDrawable picks the first entry whose states match, so this empty catch-all must
        // be added last or it would shadow the pressed entries.
        selector.addState(intArrayOf(), normalDrawable)

        // Padding is read before the drawable swap and set again after it, so the view keeps the
        // same insets.
        val left = paddingLeft
        val top = paddingTop
        val right = paddingRight
        val bottom = paddingBottom
        super.setImageDrawable(selector)
        setPadding(left, top, right, bottom)
    }

    private fun applyRippleDrawable() {
        if (normalDrawable == null) return

        val colorStateList = ColorStateList.valueOf(coverColor)
        val rippleDrawable = RippleDrawable(colorStateList, normalDrawable, null)

        val left = paddingLeft
        val top = paddingTop
        val right = paddingRight
        val bottom = paddingBottom
        super.setImageDrawable(rippleDrawable)
        setPadding(left, top, right, bottom)
    }

    /**
     * Only stores the flag; it takes effect at the next image change.
     */
    fun setAlphaMode(alphaMode:Boolean){
        this.alphaMode =alphaMode
    }


    override fun setImageDrawable(drawable: Drawable?) {
        // coverColor is also 0 while the super constructor runs, because this class's property
        // initializers have not executed yet. Any drawable that ImageView sets during construction
        // therefore passes through unwrapped, and the constructor wraps it afterwards.
        if (coverColor == 0) {
            super.setImageDrawable(drawable)
            return
        }

        when (rippleMode) {
            true -> {
                normalDrawable = drawable
                applyRippleDrawable()
            }

            false -> {
                normalDrawable = drawable
                pressedDrawable = drawable?.constantState?.newDrawable()
                applyStateListDrawable()
            }
        }
    }

    override fun setImageResource(resId: Int) {
        // Two separate getDrawable calls give the normal and pressed images distinct instances;
        // unlike setImageDrawable, this path does not check coverColor. If the resource yields
        // null, the apply methods return early and the previous image stays shown.
        normalDrawable = ContextCompat.getDrawable(BaseApplication.appContext, resId)

        when(rippleMode){
            true->{
                applyRippleDrawable()
            }
            else->{
                pressedDrawable = ContextCompat.getDrawable(BaseApplication.appContext, resId)
                applyStateListDrawable()
            }
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
    }
}
