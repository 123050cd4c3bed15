/*
 * Forwards any click on its view to the guide activity's button handler, always passing true.
 */
package com.ss.android.business.guide

import android.view.View

internal class GuideButtonClickListener(
    private val activity: NewUserGuideActivity,
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onGuideButtonClick(true)
    }
}
