/*
 * Builds a bottom-sheet popup with a title row, an optional subtitle, left and right icons, and a
 * content area that subclasses fill through bindContainer. setTitle and setLeftIcon store their
 * values in fields and also apply them to the view if it already exists. onViewCreated replays the
 * stored values, so these setters work whether they are called before or after the view is
 * created. On pad-sized screens the layout type is 1, which adds a rounded background and, when
 * the root is an AspectLinearLayout, a max height of .75f.
 */
package com.ss.android.ui_standard.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication

import com.ss.android.common.utility.extension.hide
import ui.click.setOnClickListenerDebounced
import com.ss.android.common.utility.extension.show
import com.ss.android.common.utility.ui.StatusBarUtils

abstract class BaseBottomNoTitlePopupFragment : PagerPopupFragment() {

    abstract fun bindContainer(fl: FrameLayout)

    /**
     * Title text and bold flag saved by setTitle; it stays null until setTitle is called.
     */
    private var titleConfig: Pair<String?, Boolean>? = null
    private var subTitle: String? = null

    private var leftIcon: Pair<Int?, View.OnClickListener?>? = null
    /**
     * Defaults to the close drawable, with a click that dismisses the sheet.
     */
    private var rightIcon: Pair<Int?, View.OnClickListener?>? = Pair(
        R.drawable.ui_standard_close,
        View.OnClickListener { dismiss() }
    )

    /**
     * Lazy, so the pad check runs once, on the first read of layoutType.
     */
    private val isPadSize by lazy { StatusBarUtils.isPad(BaseApplication.instance) }
    /**
     * Returns 1 on pad-sized screens and 0 otherwise; onCreateView branches on the value 1.
     */
    override val layoutType: Int
        get() = if (isPadSize) {
            1
        } else {
            0
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.ui_standard_base_bottomnotitle, container)

        if (layoutType == 1) {
            view.setBackgroundResource(R.drawable.ui_standard_bottom_sheet_round_bg)
            // Only an AspectLinearLayout root gets the .75f max height; any other root gets just
            // the rounded background.
            if (view is AspectLinearLayout) {
                view.setMaxHeight(.75f)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Applies an icon stored before the view existed; later calls to setLeftIcon update the
        // view directly.
        leftIcon?.let {
            val ivLeft = requireView().findViewById<ImageView>(R.id.icon_left)
            ivLeft.bindIcon(it.first, it.second)
        }

        // With the default pair, this shows the close drawable and dismisses the sheet on click.
        rightIcon?.let {
            val ivLeft = requireView().findViewById<ImageView>(R.id.icon_right)
            ivLeft.bindIcon(it.first, it.second)
        }

        titleConfig?.let {
            setTitle(it.first, it.second)
        }

        // Subclasses receive the container only here, after the view exists.
        val flContainer = requireView().findViewById<MatchParentLayout>(R.id.fl_container)
        bindContainer(flContainer)

        // Skipped when getBehavior returns null.
        getBehavior()?.let {
            it.state = 5
            it.isFitToContents = true
        }

        subTitle?.let {
            requireView().findViewById<TextView>(R.id.tv_sub_title).text = it
        }
    }

    fun setTitle(title: String?, isBold: Boolean) {
        titleConfig = Pair(title, isBold)
        // Before the view exists, these calls do nothing, and onViewCreated applies the stored
        // title instead.
        view?.findViewById<TextView>(R.id.tv_title)?.text = title
        // A null or blank title hides the v_line divider; any other title shows it.
        if (title.isNullOrBlank()) {
            view?.findViewById<View>(R.id.v_line)?.hide()
        } else {
            view?.findViewById<View>(R.id.v_line)?.show()
        }
    }

    fun setLeftIcon(@DrawableRes icon: Int?, listener: View.OnClickListener?) {
        leftIcon = Pair(icon, listener)
        view?.findViewById<ImageView>(R.id.icon_left)?.let {
            it.bindIcon(icon, listener)
        }
    }

    /**
     * A null icon hides the view, and a null listener clears any click handler; a non-null
     * listener goes through the debounced setter.
     */
    private fun ImageView.bindIcon(icon: Int?, listener: View.OnClickListener?) {
        if (icon != null) {
            show()
            setImageResource(icon)
        } else {
            hide()
        }

        if (listener != null) {
            setOnClickListenerDebounced(listener)
        } else {
            setOnClickListener(null)
        }
    }
}
