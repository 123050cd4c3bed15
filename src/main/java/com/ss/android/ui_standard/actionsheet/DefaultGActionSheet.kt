package com.ss.android.ui_standard.actionsheet

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.colorOf
import com.ss.android.common.utility.extension.argsKeyFor
import com.ss.android.common.utility.extension.putParcelableArg
import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetDialogFragment

/**
 * The design system's action sheet: a bottom sheet that stacks the views of [createTopViews] and
 * then those of [createContentViews], top to bottom. With [alwaysExpand] it opens fully expanded
 * and never rests collapsed.
 */
open class DefaultGActionSheet(
    val alwaysExpand: Boolean = false,
    val dismissType: Int = 0,
    /** A thin line between the stacked views. */
    val hasDivider: Boolean = false,
    /** The text alignment (a View.TEXT_ALIGNMENT_* value) the stacked views inherit. */
    val contentAlign: Int = View.TEXT_ALIGNMENT_INHERIT,
) : BaseBottomSheetDialogFragment() {

    constructor(bindToTouchOutside: Boolean, peekEnable: Boolean) : this(bindToTouchOutside, 0) {
        this.peekEnable = peekEnable
    }

    var peekEnable: Boolean = false
        private set

    /** Views above the content, such as a title bar. */
    open fun createTopViews(context: Context): List<Pair<View, LinearLayout.LayoutParams?>> = emptyList()

    /** The sheet's content; subclasses override this or one of the two names it falls back to. */
    open fun createContentViews(context: Context): List<Pair<View, LinearLayout.LayoutParams?>> = generalChildViews(context)

    open fun generalChildViews(context: Context): List<Pair<View, LinearLayout.LayoutParams?>> = buildContentViews(context)

    open fun buildContentViews(context: Context): List<Pair<View, LinearLayout.LayoutParams?>> = emptyList()

    /** Called on every state change of the sheet, with whether it is now fully expanded. */
    open fun onSheetStateChanged(newState: Int, isExpanded: Boolean) = Unit

    /** Called whenever the keyboard's height over the sheet changes, with that height in pixels. */
    open fun onKeyboardChange(imeHeight: Int, imeVisible: Boolean) = Unit

    override fun setupContent(container: FrameLayout) {
        val column = LinearLayout(container.context).apply {
            orientation = LinearLayout.VERTICAL
            textAlignment = contentAlign
            if (hasDivider) {
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                dividerDrawable = GradientDrawable().apply {
                    setColor(colorOf(R.color.ui_standard_color_grey_line))
                    setSize(0, 1)
                }
            }
        }
        (createTopViews(container.context) + createContentViews(container.context)).forEach { (view, params) ->
            column.addView(
                view,
                params ?: LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            )
        }
        container.addView(column, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            onKeyboardChange(
                insets.getInsets(WindowInsetsCompat.Type.ime()).bottom,
                insets.isVisible(WindowInsetsCompat.Type.ime())
            )
            // The view still applies the insets itself, as it did before the listener was set.
            ViewCompat.onApplyWindowInsets(v, insets)
        }
        bottomSheetBehavior?.apply {
            if (alwaysExpand) {
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    onSheetStateChanged(newState, newState == BottomSheetBehavior.STATE_EXPANDED)
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
            })
        }
    }

    fun dismissSheet() {
        dismissAllowingStateLoss()
    }

    /** Rewrites the sheet's stored parameters; takes effect the next time its views are made. */
    protected fun updateParam(change: (Param) -> Param) {
        val current = arguments?.getParcelable<Param>(argsKeyFor(Param::class))
            ?: BottomSheetParamFactory.createDefaultParam()
        putParcelableArg(change(current))
    }
}

/** The default parameters of an action sheet (see [BottomSheetParamFactory]). */
fun createDefaultParam(): BaseBottomSheetDialogFragment.Param = BottomSheetParamFactory.createDefaultParam()
