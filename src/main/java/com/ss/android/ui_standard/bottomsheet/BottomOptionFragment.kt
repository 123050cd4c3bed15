package com.ss.android.ui_standard.bottomsheet

import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bytedance.common.utility.UIUtils

/** A bottom sheet of options, one row each (icon and text); a tap on a row hands its option on. */
class BottomOptionFragment : BaseBottomSheetDialogFragment() {

    class OptionItem(@DrawableRes val icon: Int, @StringRes val text: Int)

    private var items: Array<OptionItem> = emptyArray()
    private var onOptionClick: (OptionItem) -> Unit = {}

    override fun setupContent(container: FrameLayout) {
        val padding = UIUtils.dip2Px(container.context, 16f).toInt()
        val list = LinearLayout(container.context).apply { orientation = LinearLayout.VERTICAL }
        for (item in items) {
            list.addView(TextView(container.context).apply {
                setText(item.text)
                setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, 0, 0, 0)
                compoundDrawablePadding = padding
                gravity = Gravity.CENTER_VERTICAL
                setPadding(padding, padding, padding, padding)
                setOnClickListener { onOptionClick(item) }
            })
        }
        container.addView(list)
    }

    companion object {
        fun newInstance(items: Array<OptionItem>, onOptionClick: (OptionItem) -> Unit) = BottomOptionFragment().apply {
            this.items = items
            this.onOptionClick = onOptionClick
        }
    }
}
