/*
 * Describes the Discord entry of the share panel. A click hands the content to
 * ShareChannelDispatcher.shareWithStrategies. When that returns true, it reports the click, and
 * then the result code 1 together with the elapsed time. When it returns false, it reports only
 * the code 3 with the elapsed time.
 */
package com.ss.android.share

import android.content.Context
import android.view.View
import com.renvenia.android.h.intelligence.R
import com.ss.android.share.base.api.entity.ShareContent
import com.ss.android.share.base.impl.model.BaseShareItem
import sharechannel.ShareChannelKey
import app.share.ShareChannelDispatcher
import app.reporting.ShareClickReporter
import app.reporting.ShareStatTracker
import app.share2.ShareHelper

class DiscordShareItem : BaseShareItem() {

    override fun getItemType(): ShareChannelKey {
        return SharePanelChannelType.Discord
    }

    override fun getIconId(): Int {
        return R.drawable.share_item_discord
    }

    override fun getIconUrl(): String {
        return ""
    }

    override fun getTextId(): Int {
        return 0
    }

    override fun getTextStr(): String {
        return "Discord"
    }

    override fun onItemClick(context: Context?, v: View?, shareModel: ShareContent?) {
        // A null model returns at once, so nothing is dispatched or reported.
        shareModel ?: return
        if (ShareChannelDispatcher.shareWithStrategies(
                context,
                shareModel
            )
        ) {
            // The second argument tells the reporter whether ShareHelper.canShareContent accepts
            // the model.
            ShareClickReporter.reportClick(
                shareModel,
                ShareHelper.canShareContent(shareModel)
            )
            // The duration is milliseconds since ShareStatTracker.startTime; a startTime of 1000
            // read at 1500 reports 500.
            ShareStatTracker.reportResult(1, System.currentTimeMillis() - ShareStatTracker.startTime)
        } else {
            ShareStatTracker.reportResult(3, System.currentTimeMillis() - ShareStatTracker.startTime)
        }
    }
}
