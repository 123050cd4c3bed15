/*
 * Builds ConstraintLayout params that make a banner fill its parent.
 */
package com.ss.android.business.ui

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Being a () -> LayoutParams function, the object can be passed wherever a factory lambda is
 * expected; each call returns a new instance.
 */
object CommonBannerLayoutParams : () -> ConstraintLayout.LayoutParams {

    override fun invoke(): ConstraintLayout.LayoutParams {
        return ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        ).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
    }
}
