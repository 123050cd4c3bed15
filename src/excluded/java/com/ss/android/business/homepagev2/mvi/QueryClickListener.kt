/*
 * Forwards a tap on a guide query to the home view as an AskGuideQueryClick intent, dropping the
 * tap while voice input is visible or the ask panel is busy.
 */
package com.ss.android.business.homepagev2.mvi

import android.view.View
import com.ss.android.business.homepagev2.guide.HomeAskGuideQuery

internal class QueryClickListener(
    private val homeView: HomeGridMVIView,
    private val query: HomeAskGuideQuery,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (homeView.voiceVisible || homeView.binding.askPanel.isBusy) {
            return
        }
        homeView.sendIntent.invoke(HomeGridMVIIntent.AskGuideQueryClick(query))
    }
}
