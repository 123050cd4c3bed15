/*
 * Describes the copy-text entry of the share panel: it reports the CopyText channel key, a
 * drawable icon and a label read from string resources, with an empty icon URL and a text id of 0.
 */
package com.ss.android.share

import android.content.Context
import android.view.View
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.getResString
import com.ss.android.share.base.api.entity.ShareContent
import com.ss.android.share.base.impl.model.BaseShareItem
import sharechannel.ShareChannelKey

class CopyTextShareItem : BaseShareItem() {

    override fun getItemType(): ShareChannelKey {
        return SharePanelChannelType.CopyText
    }

    override fun getIconId(): Int {
        return R.drawable.share_item_copy_text
    }

    override fun getIconUrl(): String {
        return ""
    }

    override fun getTextId(): Int {
        return 0
    }

    override fun getTextStr(): String {
        return getResString(R.string.share_copy_text)
    }

    /**
     * The click body is empty, so selecting this item does nothing inside this class.
     */
    override fun onItemClick(context: Context?, v: View?, shareModel: ShareContent?) {
    }

}
