package com.ss.android.ui_standard.bottomsheet

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.bytedance.common.utility.UIUtils

/** A bottom sheet of options, one row each (icon and text); a tap on a row hands its option on. */
class BottomOptionFragment : BaseBottomSheetDialogFragment() {

    /** A colour given tints the row's text ([titleColor]) or its icon ([startIconColor]). */
    class OptionItem(
        @DrawableRes val icon: Int,
        @StringRes val text: Int,
        @ColorInt val titleColor: Int? = null,
        @ColorInt val startIconColor: Int? = null
    ) {
        /** Set on the share option of a post only its writer sees. */
        var private: Boolean = false

        /** The kind of option (a BottomOptionItems TYPE_* value), 0 for none. */
        var itemType: Int = 0

        /** A share option that is not enabled is the private one. */
        fun setEnabled(enabled: Boolean) {
            private = !enabled
        }
    }

    private var items: Array<OptionItem> = emptyArray()
    private var onOptionClick: (OptionItem) -> Unit = {}
    private var container: FrameLayout? = null
    private var customView: View? = null

    /** 0 while the options show, 1 once another view (a report form, a share panel) took their place. */
    fun getContentState(): Int = if (customView == null) 0 else 1

    /** Puts [view] in place of the options. */
    fun transformWithView(view: View) {
        customView = view
        container?.let {
            it.removeAllViews()
            (view.parent as? ViewGroup)?.removeView(view)
            it.addView(view)
        }
    }

    /** Puts [view] in place of the options, then runs [onAttached]. */
    fun attachCustomView(view: View, onAttached: () -> Unit) {
        transformWithView(view)
        onAttached()
    }

    override fun setupContent(container: FrameLayout) {
        this.container = container
        customView?.let {
            transformWithView(it)
            return
        }
        val padding = UIUtils.dip2Px(container.context, 16f).toInt()
        val list = LinearLayout(container.context).apply { orientation = LinearLayout.VERTICAL }
        for (item in items) {
            list.addView(TextView(container.context).apply {
                setText(item.text)
                setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, 0, 0, 0)
                item.titleColor?.let { setTextColor(it) }
                item.startIconColor?.let { compoundDrawablesRelative[0]?.mutate()?.setTint(it) }
                compoundDrawablePadding = padding
                gravity = Gravity.CENTER_VERTICAL
                setPadding(padding, padding, padding, padding)
                setOnClickListener { onOptionClick(item) }
            })
        }
        container.addView(list)
    }

    /** Shows the sheet with [onOptionClick] handling a tapped row. */
    fun show(manager: FragmentManager, onOptionClick: (OptionItem) -> Unit) {
        this.onOptionClick = onOptionClick
        show(manager, "BottomOptionFragment")
    }

    companion object {
        fun newInstance(vararg items: OptionItem) = BottomOptionFragment().apply { this.items = arrayOf(*items) }

        fun newInstance(items: Array<OptionItem>, onOptionClick: (OptionItem) -> Unit) = BottomOptionFragment().apply {
            this.items = items
            this.onOptionClick = onOptionClick
        }
    }
}
