/*
 * A button-like panel view that inflates its own content layout and style, then repaints its icon,
 * label, background and transparency from a sealed ButtonState. Callers push states through
 * setUiState, which repaints only when the new state differs from the last one and always records
 * it as currentState. The three states differ only in the colours and alpha passed to updateViews:
 * DISABLED and NORMAL share colours and differ in alpha (0.5 vs 1), while PRESSING swaps the
 * background to the fill colour.
 */
package com.pribelor.business.ppl.shortcut.addinfo.uilayer.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import ui.spec.TextSpec
import ui.spec.TextSpec.TextResID

class AddInfoPanelBtn(context: Context, attrs: AttributeSet?) : GradientConstraintLayout(context, attrs, 0) {

    /**
     * The layout is inflated into this view before any child lookup, so the getters below can find
     * btnBg, btnIcon and btnName.
     */
    init {
        inflate(context, R.layout.ppl_add_info_function_btn_layout, this)
        applyStyle(R.style.ppl_add_action_panel_btn_wrapper)
    }

    /**
     * These getters search the view tree on each access instead of caching, and a missing or
     * differently typed child yields null, so updateViews silently skips that part.
     */
    private val btnBg: View?
        get() = findViewById(R.id.btnBg)

    private val btnIcon: ImageView?
        get() = findViewById<View>(R.id.btnIcon) as? ImageView

    private val btnName: GTextView?
        get() = findViewById<View>(R.id.btnName) as? GTextView

    var currentState: ButtonState? = null
        private set

    fun setUiState(uiState: ButtonState) {
        // Equality here is data-class equality, so re-sending NORMAL with the same icon and name
        // skips the repaint, while NORMAL to PRESSING with the same icon repaints the background
        // from grey_bg to grey_fill.
        if (uiState != currentState) {
            when (uiState) {
                is ButtonState.DISABLED -> {
                    updateViews(
                        uiState.icon, uiState.name.resolve(context),
                        context.getColor(R.color.ui_standard_color_grey_bg),
                        context.getColor(R.color.ui_standard_color_grey_text1), 0.5f
                    )
                }
                is ButtonState.NORMAL -> updateViews(
                    uiState.icon, uiState.name.resolve(context),
                    context.getColor(R.color.ui_standard_color_grey_bg),
                    context.getColor(R.color.ui_standard_color_grey_text1), 1f
                )
                is ButtonState.PRESSING -> updateViews(
                    uiState.icon, uiState.name.resolve(context),
                    context.getColor(R.color.ui_standard_color_grey_fill),
                    context.getColor(R.color.ui_standard_color_grey_text1), 1f
                )
            }
        }
        currentState = uiState
    }

    /**
     * The alpha is set on the whole panel, so DISABLED fades the icon, text and background
     * together to half opacity.
     */
    private fun updateViews(btnImage: Drawable?, btnText: String, bgColor: Int, textColor: Int, alpha: Float) {
        btnIcon?.setImageDrawable(btnImage)
        btnName?.setText(btnText)
        btnBg?.setBackgroundColor(bgColor)
        btnName?.setTextColor(textColor)
        setAlpha(alpha)
    }

    /**
     * DISABLED only accepts a TextResID name, while NORMAL and PRESSING accept any TextSpec; all
     * three resolve it with the view's context.
     */
    sealed interface ButtonState {

        data class NORMAL(val icon: Drawable?, val name: TextSpec) : ButtonState
        data class PRESSING(val icon: Drawable?, val name: TextSpec) : ButtonState
        data class DISABLED(val icon: Drawable?, val name: TextResID) : ButtonState
    }
}
