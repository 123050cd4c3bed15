/*
 * Debug alert for blocked network requests, shown only on local-test channel builds. Three seconds
 * after the call, it takes the top activity, if that activity is a FragmentActivity, and shows a
 * dialog naming the blocked URL and the current TNC etag. The dialog's button passes the text to
 * the debug copy call, shows a toast saying it was copied, and dismisses the dialog.
 */
package com.pribelor.commonbusiness.storeregion

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.bytedance.android.ehi.ui.view.dialog.GDialogTemplates
import com.bytedance.privacy.dispatch.DispatchManager
import com.bytedance.privacy.dispatch.api.config.IDialog
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common.utility.utils.ChannelUtils
import app.debug2.DebugServiceProxy
import app.lifecycle3.ActivityStackManager
import app.toast.ToastManager

class RemindDialog : IDialog {
    override fun showRemindDialog(isTTPReq: Boolean, urlNoQuery: String) {
        // Any other channel returns at once and schedules nothing.
        if (!ChannelUtils.isLocalTest(BaseApplication.instance)) {
            return
        }
        // The top activity is looked up when the delay ends, not when the call is made, so the
        // dialog lands on whichever screen is on top three seconds later. Posting to the main
        // looper runs the dialog work on the UI thread.
        Handler(Looper.getMainLooper()).postDelayed({
            ActivityStackManager.getTopActivity()?.let { activity ->
                activity as? FragmentActivity
            }?.let {
                it.supportFragmentManager
            }?.let {
                // The title tells a blocked TTP request apart from a blocked MelveRen request.
                val content = if (isTTPReq) "⚠️P00:NON-TTP, request blocked" else "⚠️P0:NON-MelveRen, request blocked"
                val info = "Bugs must be reported to RD\n" +
                    "URL: $urlNoQuery\n" +
                    "TncEtag: ${DispatchManager.getCurrentTncEtag()}\n" +
                    "Refer to: https://wiki.example/page \n" +
                    "If you have any questions, please contact: alex.doe/sam.roe/kim.poe\n"
                ExtensionUtils.runSafely({
                    GDialogTemplates.createDialog(GDialogTemplates.Template.TitleMessageButtonTemplate(content, info, "copy info") { dialog ->
                        DebugServiceProxy.instance.debugCopy("$content\n$info")
                        ToastManager.showCommon(ToastManager.Config.create(), "The log has been copied to the clipboard!")
                        dialog.animateDismiss()
                    }).show(it, "ttp_remind_dialog")
                }, null)
            }
        }, 3000)
    }
}
