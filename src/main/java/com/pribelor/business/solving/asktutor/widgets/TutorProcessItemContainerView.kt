/*
 * A ConstraintLayout base for one step of a tutor process indicator. It inflates a shared
 * container layout and places the subclass's content view inside the itemContent frame. It then
 * styles a dot, its background, the title and the connecting lines by step position. setStepStatus
 * drives setFocus and the two line setters, and the last and only steps get the highlighted style.
 * Every child lookup goes through findCachedView, which remembers each id's view in a map.
 */
package com.pribelor.business.solving.asktutor.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import common.base.ui.util.DensityUtils
import app.common.base.widget.view.ext.hide
import app.common.base.widget.view.ext.show
import com.ss.android.common.utility.extension.colorOf
import com.ss.android.common.utility.extension.setVisibleOrGone as setVisible
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.roundview.RoundView
import java.util.HashMap

abstract class TutorProcessItemContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Called from init while this base class is being constructed, so a subclass override runs
     * before the subclass's own property initializers. A returned view is added to itemContent and
     * kept in customContentView, and null adds nothing.
     */
    abstract fun getContentView(): View?

    private fun setFocus(focus: Boolean) {
        // Focused: plus3 dot, background shown, H6 semi-bold title at 16dp. Unfocused: grey dot,
        // background hidden, P1 medium grey title at 14dp.
        if (focus) {
            findCachedView<RoundView>(R.id.itemPoint)!!.apply {
                val rvDelegate = delegate
                rvDelegate.setBackgroundColor(colorOf(R.color.ehi_ui_color_plus3))
                rvDelegate.refresh()
            }
            findCachedView<RoundView>(R.id.itemPointBg)!!.apply {
                show()
            }
            findCachedView<GTextView>(R.id.itemTitle)!!.apply {
                setTextStyle(TextStyle.H6_semi_bold)
                setTextColor(colorOf(R.color.ehi_ui_color_plus3))
                // Size is set in pixels from the converted dp value, truncated to whole pixels;
                // for example 16dp at density 2.0 gives 32px.
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    DensityUtils.dp2px(BaseApplication.getApplication(), 16).toInt().toFloat()
                )
            }
        } else {
            findCachedView<RoundView>(R.id.itemPoint)!!.apply {
                val rvDelegate = delegate
                rvDelegate.setBackgroundColor(colorOf(R.color.ui_standard_color_grey_line))
                rvDelegate.refresh()
            }
            findCachedView<RoundView>(R.id.itemPointBg)!!.apply {
                hide()
            }
            findCachedView<GTextView>(R.id.itemTitle)!!.apply {
                setTextStyle(TextStyle.P1_medium)
                setTextColor(colorOf(R.color.ui_standard_color_grey_text4))
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    DensityUtils.dp2px(BaseApplication.getApplication(), 14).toInt().toFloat()
                )
            }
        }
    }

    fun setBottomLineVisible(isVisible: Boolean) {
        findCachedView<View>(R.id.itemPointBottomLine)!!.apply {
            setVisible(isVisible)
        }
    }

    fun setTopLineVisible(isVisible: Boolean) {
        findCachedView<View>(R.id.itemPointTopLine)!!.apply {
            setVisible(isVisible)
        }
    }

    /**
     * FIRST shows only the top line, MIDDLE shows both, LAST shows only the bottom line, and ONLY
     * shows neither. Only LAST and ONLY are focused.
     */
    fun setStepStatus(step: ProcessStep) {
        when (step) {
            ProcessStep.STEP_FIRST -> {
                setFocus(false)
                setTopLineVisible(true)
                setBottomLineVisible(false)
            }
            ProcessStep.STEP_MIDDLE -> {
                setFocus(false)
                setTopLineVisible(true)
                setBottomLineVisible(true)
            }
            ProcessStep.STEP_LAST -> {
                setFocus(true)
                setTopLineVisible(false)
                setBottomLineVisible(true)
            }
            ProcessStep.STEP_ONLY -> {
                setFocus(true)
                setTopLineVisible(false)
                setBottomLineVisible(false)
            }
        }
    }

    fun setTitle(title: String) {
        findCachedView<GTextView>(R.id.itemTitle)!!.apply {
            text = title
        }
    }

    /**
     * Holds the view that getContentView returned during init, or stays null when it returned
     * none.
     */
    var customContentView: View? = null

    // Lookups by view id, kept so each id is only searched once
    private var viewCache: HashMap<Int, View>? = null

    /**
     * Inflation must come first so that itemContent exists when the content view is added.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.item_tutor_process_container, this, true)
        getContentView()?.let {
            this@TutorProcessItemContainerView.findCachedView<FrameLayout>(R.id.itemContent)!!
                .addView(it)
            customContentView = it
        }
    }

    /**
     * Creates the map on first use, then returns the stored view for the id or searches with
     * findViewById and stores the result. A null result is stored too, but it reads back as null,
     * so the next call searches again. The cast is unchecked, so a wrong type only fails where the
     * result is used.
     */
    fun <T : View> findCachedView(@IdRes id: Int): T? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        val cachedView = viewCache!![id]
        if (cachedView != null) {
            return cachedView as T
        } else {
            val realView = findViewById<T>(id)
            viewCache!![id] = realView
            return realView
        }
    }
}
