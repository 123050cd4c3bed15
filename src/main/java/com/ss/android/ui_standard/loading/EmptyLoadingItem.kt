/*
 * Renders the empty-state layout for a status holder by filling its title and body text from msg,
 * optionally moving the icon and text margins and tinting the root, then handing the icon to
 * applyStatus. The constructor values are fixed per instance, so every render of one instance
 * applies the same margins and color.
 */
package com.ss.android.ui_standard.loading

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.loadstate.BaseStatusRenderer
import app.loadstate.StatusViewHolder
import com.renvenia.android.h.intelligence.R

/**
 * 空页面渲染器
 * code ： view layout()
 * msg ： 带有非空字符串使用特殊符号 “!@#$%”分割，左侧作为标题，右侧作为正文，没有分隔符的情况下正文为原msg，标题隐藏
 */
class EmptyLoadingItem(
    // LinearLayout.LayoutParams
    val topMargin: Int = 0,
    // LinearLayout.LayoutParams
    val bottomMargin: Int = 0,
    // LinearLayout
    val backgroundColor: Int? = null,
) : BaseStatusRenderer() {
    /**
     * The layout resource id doubles as the renderer's status code.
     */
    override fun getStatusCode(): Int = R.layout.ui_standard_load_empty

    override fun isCancelable(): Boolean = false

    override fun render(holder: StatusViewHolder, msg: String) {
        val icon = holder.getChildView<ImageView>(R.id.iv_icon)
        val text = holder.getChildView<TextView>(R.id.text)
        var body = msg
        // An empty msg leaves the title and text views as the layout defines them.
        if (body.isNotEmpty()) {
            if (body.contains("!@#$%")) {
                // Only the first two pieces are read: "Title!@#$%Body" gives title "Title" and
                // body "Body".
                body.split("!@#$%").let {
                    holder.setTextById(R.id.title, it[0])
                    holder.getChildView<View>(R.id.title).visibility = View.VISIBLE
                    body = it[1]
                }
            } else {
                holder.getChildView<View>(R.id.title).visibility = View.GONE
            }
            holder.setTextById(R.id.text, body)
        }
        val view = holder.getChildView<LinearLayout>(R.id.root_view)
        // Zero means the layout margin is kept; the margin is only changed when the icon sits in a
        // LinearLayout, and reassigning layoutParams makes the new margin take effect.
        if (topMargin != 0) {
            (icon.layoutParams as? LinearLayout.LayoutParams)?.apply {
                this.topMargin = this@EmptyLoadingItem.topMargin
                icon.layoutParams = this
            }
        }
        if (bottomMargin != 0) {
            (text.layoutParams as? LinearLayout.LayoutParams)?.apply {
                this.bottomMargin = this@EmptyLoadingItem.bottomMargin
                text.layoutParams = this
            }
        }
        // A null color leaves the layout's own background.
        backgroundColor?.let { view.setBackgroundColor(it) }
        holder.applyStatus(R.id.iv_icon)
    }
}
