/*
 * Shows the tip popup while the stored flag says it has not yet appeared, using the CENTER_TOP
 * direction anchored to the activity's best tag view.
 */
package com.ss.android.business.community.detail

import com.ss.android.business.community.settings.CommunitySp
import app.main.core.business.community.popup.PopupDirection
import app.main.core.ui.common.utils.ScreenUtils

internal class ShowPopupRunnable(
    private val parent: CommunityAnswerDetailActivity2InitDataLambda9
) : Runnable {
    override fun run() {
        if (!CommunitySp.instance.getChooseConfirmTopTipsHasShow2()) {
            parent.activity.popupBuilder?.apply {
                popupDirection = PopupDirection.CENTER_TOP
                val anchor = parent.activity.getBestTagView()
                // Both offsets are negative, moving the popup 171dp left and 72dp up from its
                // drop-down spot under the anchor.
                val marginRight = -ScreenUtils.dp2Px(parent.activity, 171f).toInt()
                val marginTop = -ScreenUtils.dp2Px(parent.activity, 72f).toInt()
                tipPopupWindow?.showAsDropDown(anchor, marginRight, marginTop)
            }
        }
    }
}
