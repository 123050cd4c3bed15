/*
 * A shimmer loading container that inflates its own layout as children when built, and exposes
 * calls that make itself visible and toggle one bottom placeholder view from that layout.
 */
package com.ss.android.business.flutter.solution.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.ss.android.ui_standard.shimmerlayout.ShimmerLayout
import e.q.a.f.hide
import e.q.a.f.setVisible
import e.q.a.f.show
import e.q.a.g.j.IdRes
import e.q.a.g.j.LayoutRes

class TicketsTeamJoinLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShimmerLayout(context, attrs, defStyleAttr) {
    /**
     * Looked up once, on first use, which can only come after init has inflated the layout into
     * this view.
     */
    private val bottomLoadingLazy by lazy { findViewById<View>(IdRes.bottom_loading_shime_view) }
    private val bottomLoading: View get() = bottomLoadingLazy

    init {
        LayoutInflater.from(context)
            .inflate(LayoutRes.chat_tickets_team_join_loading, this, true)
    }

    /**
     * Shows this view and gives the bottom shimmer the opposite of loadingVisible.
     */
    fun updateBottomLoading(loadingVisible: Boolean) {
        show()
        bottomLoading.setVisible(!loadingVisible)
    }

    fun startShimmer() {
        // Only makes this view visible; nothing else is done here.
        show()
    }
}
