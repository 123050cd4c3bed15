package com.ss.android.business.ui

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Each invoke builds new params, so views never share one mutable LayoutParams object.
 */
object CommonBannerLayoutParams : () -> ConstraintLayout.LayoutParams {

    override fun invoke(): ConstraintLayout.LayoutParams {
        return ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        ).apply {
            t = ConstraintLayout.LayoutParams.PARENT_ID
            i = ConstraintLayout.LayoutParams.PARENT_ID
            v = ConstraintLayout.LayoutParams.PARENT_ID
            l = ConstraintLayout.LayoutParams.PARENT_ID
        }
    }
}
