/*
 * Renders the error-state layout, showing msg as the error text and adjusting theme, layout
 * constraints, background, button margin, top padding and icon visibility from the constructor
 * options. Constraints and top padding depend on the current orientation, which is read from the
 * root's resources on each render.
 */
package com.ss.android.ui_standard.loading

import android.content.res.Configuration
import android.view.View
import app.loadstate.BaseStatusRenderer
import app.loadstate.StatusViewHolder
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.ehi.ui.view.button.GButton
import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.widgets.ErrorStatusViewGroup
import common.base.ui.util.DensityUtils
import theme.ThemeModeProvider

class ErrorLoadingItem(
    // bottom margin of the error button(px)
    val bottomMargin: Int  = 0,
    // top padding(px)
    val topPadding: Int = DensityUtils.dp2px(BaseApplication.getAppContext(), 100).toInt(),
    // set background to transparent
    val clearBackground: Boolean = false,
    // 隐藏icon
    val hideIcon: Boolean = false,
) : BaseStatusRenderer() {
    override fun getStatusCode(): Int = R.layout.ui_standard_load_error

    override fun getPriority(): Int = R.id.btnError

    override fun render(holder: StatusViewHolder, msg: String) {
        // An empty msg keeps the error text from the layout.
        if(msg.isNotEmpty()) {
            holder.setTextById(R.id.tvError, msg)
        }
        holder.applyStatus(R.id.ivError)
        with(holder.getChildView<View>(R.id.root_view)) {
            // Falls back to LIGHT when the context does not provide a theme mode; the mode is only
            // applied if the root is an ErrorStatusViewGroup.
            val remote = (context as? ThemeModeProvider)?.themeMode ?: UIThemeMode.LIGHT
            (this as? ErrorStatusViewGroup)?.setThemeMode(remote)
        }
        with(holder.getChildView<View>(R.id.errorContentGroup)) {
            val root = holder.rootView
            (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                // In ConstraintLayout 0 is PARENT_ID and -1 is UNSET, so in portrait the content
                // is pinned to the parent's top only, while in landscape it is tied to both top
                // and bottom and thus centered vertically.
                topToTop = 0
                bottomToBottom = if (root.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    -1
                } else {
                    0
                }
                layoutParams = this
            }
        }
        if (clearBackground) {
            // Resource id 0 removes the root's background.
            holder.rootView.setBackgroundResource(0)
        }
        with(holder.getChildView<GButton>(R.id.btnError)) {
            // Applied only when the button's params are ConstraintLayout.LayoutParams.
            if (bottomMargin != 0) {
                (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    this.bottomMargin = this@ErrorLoadingItem.bottomMargin
                    layoutParams = this
                }
            }
        }
        with(holder.rootView) {
            // A topPadding of 0 leaves the padding untouched; otherwise all four paddings are
            // replaced, with left, right and bottom set to 0 and the top also 0 in landscape.
            if (topPadding != 0) {
                val newTopPadding = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    topPadding
                } else {
                    0
                }
                setPadding(0, newTopPadding, 0, 0)
            }
        }
        if (hideIcon) {
            // Hiding is one-way: a later render with another instance does not make the icon
            // visible again.
            holder.getChildView<View>(R.id.ivError).visibility = View.GONE
        }
    }
}
