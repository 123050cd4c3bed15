/*
 * Forwards a button tap to the dialog's panel callback, preferring the SMS channel item and
 * falling back to the first item. With an empty list the tap does nothing.
 */
package com.ss.android.share.dialog

import android.view.View
import com.ss.android.share.base.api.panel.IPanelItem
import com.ss.android.share.base.api.panel.ShareChannelType
import com.ss.android.share.widget.ProfileShareContent

internal class ProfileSmsClickListener
constructor(
    private val panelItems: List<IPanelItem>, private val shareContent: ProfileShareContent,
    private val dialog: ProfileCenterShareDialog
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val item = panelItems.firstOrNull { it.itemType == ShareChannelType.SMS }
        if (item != null) {
            // The dialog's shareContent is passed as the source, with true as the second argument.
            dialog.callback?.onClick(dialog.shareContent, true, item)
        } else {
            if (panelItems.isNotEmpty()) {
                dialog.callback?.onClick(dialog.shareContent, true, panelItems[0])
            }
        }
    }
}
