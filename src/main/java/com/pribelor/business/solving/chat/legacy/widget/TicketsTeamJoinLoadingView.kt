/*
 * Shows a shimmer placeholder for joining a team; it inflates its own layout and toggles its
 * bottom section.
 */
package com.pribelor.business.solving.chat.legacy.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.ss.android.ui_standard.shimmerlayout.ShimmerLayout
import com.renvenia.android.h.intelligence.R
import base.core.app.ui.view.ext.ViewUtils

class TicketsTeamJoinLoadingView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    style: Int = 0
) : ShimmerLayout(context, attributes, style) {

    init {
        LayoutInflater.from(context).inflate(R.layout.chat_tickets_team_join_loading, this, true)
    }

    /**
     * The lookup is lazy, so the search runs after init has inflated the layout.
     */
    private val bottomLoading by ViewUtils.lazyValue { findViewById<View>(R.id.bottom_loading_shime_view) }

    fun showLoading(visible: Boolean) {
        ViewUtils.visible(this)
        // The bottom part shows only when visible is false; passing true hides it while this view
        // still appears.
        ViewUtils.setVisible(bottomLoading, !visible)
    }

    fun hideLoading() {
        ViewUtils.gone(this)
    }
}
