/*
 * Adds press and loading animations to GButton and builds the button's displayed text, optionally
 * joining it with an icon span. init creates a LoadingHelper bound to this button, hooks listeners
 * to its loading and press animators, and installs its touch listener. getTextComposite leaves out
 * the icon while showLoading is true. Otherwise it sizes mTextDrawable and puts it before or after
 * mButtonText, depending on mTextDrawableSide.
 */
package com.bytedance.android.ehi.ui.view.button.v2

import app.core.ui.widget.view.design.button.loading.ButtonTouchListener
import app.core.ui.widget.view.design.button.loading.LoadingHelper
import app.core.ui.widget.view.design.button.loading.LoadingUpdateListener
import app.core.ui.widget.view.design.button.loading.PressUpdateListener
import app.core.ui.widget.view.design.span.IconSpan

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.util.AttributeSet

import com.bytedance.android.ehi.ui.view.button.common.GButton

class GButtonV2 @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : GButton(context, attributeSet, defStyleAttr) {

    /**
     * Created in init and holds the animators and touch handling tied to this button.
     */
    private var loadingHelper: LoadingHelper? = null
    /**
     * When true, getTextComposite leaves out the icon; setting it has no custom setter, so it does
     * not redraw or rebuild the text by itself.
     */
    var showLoading = false

    override fun init(context: Context, attributeSet: AttributeSet?) {
        super.init(context, attributeSet)
        loadingHelper = LoadingHelper().apply {
            button = this@GButtonV2
            // Initialize the loading animation.
            loadingAnimator.addUpdateListener(LoadingUpdateListener(this))
            // Initialize the press down animation
            pressAnimator.addUpdateListener(PressUpdateListener(this))
            // Set button touch listener
            setOnTouchListener(ButtonTouchListener(this))
        }
    }

    override fun getTextComposite(): CharSequence? {
        val textDrawable = if (showLoading) {
            // show loading state
            null
        } else {
            // show icon state
            mTextDrawable?.apply {
                // An iconSize of 0 falls back to the drawable's intrinsic width, and the bounds
                // are always square; e.g. iconSize 0 with intrinsicWidth 48 gives 48x48.
                val drawableSize = iconSize.takeIf { it != 0 } ?: intrinsicWidth
                setBounds(0, 0, drawableSize, drawableSize)
            }
        }?.let {
            // side 1 places the drawable after the text
            if (mTextDrawableSide == 1) {
                // The padding goes on whichever side of the icon faces the text.
                IconSpan(it, paddingLeft = mTextDrawablePadding)
            } else {
                IconSpan(it, paddingRight = mTextDrawablePadding)
            }
        }
        // With no icon, because loading is shown or no drawable is set, the raw mButtonText is
        // returned and may be null.
        return if (textDrawable != null) {
            if (mTextDrawableSide == 1) {
                SpannableStringBuilder().apply {
                    append(mButtonText ?: "")
                    // The span covers a single space character so the icon has a character to draw
                    // over; e.g. "Go" becomes "Go " with the icon at index 2.
                    append(" ", textDrawable, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }.let {
                    SpannedString(it)
                }
            } else {
                SpannableStringBuilder().apply {
                    // Any side value other than 1 puts the icon before the text.
                    append(" ", textDrawable, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    append(mButtonText ?: "")
                }.let {
                    SpannedString(it)
                }
            }
        } else mButtonText
    }
}
