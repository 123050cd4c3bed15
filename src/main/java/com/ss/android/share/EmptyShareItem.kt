/*
 * Describes a blank panel entry with the Empty channel key: no icon id (0), an empty icon URL,
 * text id 0, an empty label, and a click that does nothing.
 */
package com.ss.android.share

import android.content.Context
import android.view.View
import com.ss.android.share.base.api.entity.ShareContent
import com.ss.android.share.base.impl.model.BaseShareItem
import sharechannel.ShareChannelKey

class EmptyShareItem : BaseShareItem() {

    override fun getItemType(): ShareChannelKey {
        return SharePanelChannelType.Empty
    }

    override fun getIconId(): Int {
        return 0
    }

    override fun getIconUrl(): String {
        return ""
    }

    override fun getTextId(): Int {
        return 0
    }

    override fun getTextStr(): String {
        return ""
    }

    override fun onItemClick(context: Context?, v: View?, shareModel: ShareContent?) {

    }
}
