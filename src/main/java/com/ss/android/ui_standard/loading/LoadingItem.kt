/*
 * Renders the loading state by inflating a caller-chosen layout, whose resource id arrives as msg,
 * into the container, then optionally setting the root background and shimmer options. Shimmer
 * settings are only applied when the root view is a ShimmerLayout.
 */
package com.ss.android.ui_standard.loading

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.loadstate.BaseStatusRenderer
import app.loadstate.StatusViewHolder
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.shimmerlayout.ShimmerLayout

class LoadingItem: BaseStatusRenderer() {
    override fun getStatusCode(): Int {
        return R.layout.ui_standard_load_loading
    }

    override fun isCancelable(): Boolean = false

    override fun render(holder: StatusViewHolder, msg: String) {
        // must inject status code of the layout
        val layoutId = msg.toIntOrNull() ?: return
        val root = holder.getChildView<FrameLayout>(R.id.container)
            .also {
                // Clearing first keeps repeated renders from stacking inflated views.
                it.removeAllViews()
            }
            .also {
                // Inflated with attachToRoot false so the container's layout params are built,
                // then added by hand.
                val msgView = LayoutInflater.from(holder.rootView.context).inflate(layoutId, it, false)
                it.addView(msgView)
            }
        backgroundColor?.let { holder.rootView.setBackgroundColor(it) }
        holder.rootView.let { view ->
            if (willClipViewId != 0 && view is ShimmerLayout) {
                view.setWillClipView(holder.getChildView<ViewGroup>(willClipViewId))
            }
            if (shimmerColor != 0 && view is ShimmerLayout) {
                view.setShimmerColor(shimmerColor)
            }
        }
    }

    val backgroundColor: Int? = null

    val willClipViewId: Int = 0

    val shimmerColor: Int = 0
}
