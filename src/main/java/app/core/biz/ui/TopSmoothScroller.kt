package app.core.biz.ui

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/** Scrolls smoothly until the target item stands at the top of the list. */
class TopSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
