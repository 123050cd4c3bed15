/*
 * Supplies the share UI: every activity gets a new DefaultSharePanel, and toasts show the text of
 * the given string resource through ToastManager with no icon.
 */
package com.ss.android.share

import android.app.Activity
import android.content.Context
import com.ss.android.common.utility.extension.getResString
import com.ss.android.share.base.impl.ui.panel.ISharePanel
import com.ss.android.share.impl.UIConfigImpl
import app.toast.ToastManager
import sharepanel.DefaultSharePanel

class ShareUiConfig : UIConfigImpl() {
    override fun getSharePanel(activity: Activity): ISharePanel {
        return DefaultSharePanel()
    }

    override fun showToast(context: Context?, iconId: Int, textId: Int): Boolean {
        // With an iconId of 0 nothing is shown, yet the method still returns true.
        if (iconId != 0) {
            ToastManager.builder().showCommon(getResString(textId))
        }
        return true
    }

    /**
     * The icon and type are ignored; only the text is shown.
     */
    override fun showToastWithIcon(context: Context?, iconId: Int, type: Int, textId: Int): Boolean {
        ToastManager.builder().showCommon(getResString(textId))
        return true
    }
}
