package com.ss.android.common.utility.ui

import android.view.View

object TouchAreaUtils {
    /**
     * Grows the view's touch area by [extraPx] on every side, through a TouchDelegate on its
     * parent once the view is laid out. A view without a parent keeps its own area.
     */
    fun expandTouchArea(extraPx: Int, view: View) {
        (view.parent as? View)?.post(ViewOffsetRunnable(view = view, offset = extraPx))
    }
}
