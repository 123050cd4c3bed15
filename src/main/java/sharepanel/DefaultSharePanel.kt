package sharepanel

import com.ss.android.share.ShareManger
import com.ss.android.share.ShareManger.ShareTitleType
import com.ss.android.share.base.api.panel.IPanelItem
import com.ss.android.share.base.api.panel.PanelContent
import com.ss.android.share.base.impl.ui.panel.ISharePanel
import com.ss.android.share.dialog.BaseShareDialog
import com.ss.android.share.dialog.DefaultShareDialog
import com.ss.android.share.dialog.DefaultShareDialogV2
import com.ss.android.share.dialog.ImageShareDialog
import com.ss.android.share.dialog.InviteEarnShareDialog
import com.ss.android.share.dialog.ProfileCenterShareDialog

/**
 * The app's share panel, handed to the share SDK by `ShareUiConfig`: the dialog for the title type
 * of the panel being created, with the SDK's item rows and callback.
 */
class DefaultSharePanel : ISharePanel {
    private var dialog: BaseShareDialog? = null

    override fun initSharePanel(
        panelContent: PanelContent,
        rows: List<List<IPanelItem>>?,
        callback: ISharePanel.ISharePanelCallback?
    ) {
        dialog = when (val type = ShareManger.shareTitleType) {
            ShareTitleType.image -> ImageShareDialog(panelContent, rows, callback)
            ShareTitleType.invite_earn_verify -> InviteEarnShareDialog(panelContent, rows, callback)
            ShareTitleType.invite_ticket_new -> ProfileCenterShareDialog(panelContent, rows, callback)
            ShareTitleType.none, ShareTitleType.nomal -> DefaultShareDialogV2(panelContent, rows, callback)
            else -> DefaultShareDialog(type, panelContent, rows, callback)
        }
    }

    override fun show() {
        dialog?.show()
    }

    override fun dismiss() {
        dialog?.dismiss()
    }

    override fun isShowing(): Boolean = dialog?.isShowing == true
}
