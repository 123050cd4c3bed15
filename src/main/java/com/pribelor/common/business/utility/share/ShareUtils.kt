/*
 * createShare requests the invite cycle summary to obtain an invitation code, then uses that code
 * as the share ID when requesting a share link. On success it opens the share panel with the
 * link's text, description, image and URL, and logs a "share_click" event. The file-level
 * isSharing flag makes a call that overlaps a running one return false at once, and the finally
 * block clears the flag on every exit. A failed request shows a toast but does not by itself stop
 * the flow.
 */
package com.pribelor.common.business.utility.share

import app.toast.ToastManager
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import com.welsato.h.invitation.proto.PB_Invitation
import com.welsato.h.service.proto.Pb_I_Service
import com.welsato.h.share.proto.PB_Share
import com.ss.android.common.utility.extension.getResString
import com.ss.android.infrastructure.network.suspendSyncReq
import com.ss.android.share.ShareManger
import api.response.isSuccess

// Guards against starting a second share while one is still in progress.
private var isSharing = false

suspend fun createShare(sourceIdCommon: Long = 0, extraIdCommon: Long, params: LogParams? = null, shareType: Int = 1003, isShowStatusBar: Boolean = true, shareSourceId: String = "", listener: ShareManger.ShareActionListener? = null, config: ShareManger.CustomPanelConfig = ShareManger.CustomPanelConfig(), ): Boolean {
    if (isSharing) return false
    isSharing = true

    try {
        val rspGetPickCode = try {
            suspendSyncReq(Pb_I_Service::getInviteCycleSummarySync, PB_Invitation.GetInviteCycleSummaryReq().apply {
                this.withCanBindCode = true
            })
        } catch (e: Exception) {
            null
        }
        // A thrown request leaves the response null, so this chain yields null rather than 0 and
        // the toast is shown; execution still continues to the link request.
        if (rspGetPickCode?.baseResp?.error?.code != 0) {
            ToastManager.ToastBuilderFactory.create().showUnlessShowing(
                getResString(R.string.share_submission_exception)
            )
        }

        val rsp = try {
            suspendSyncReq(Pb_I_Service::createShareLinkSync, PB_Share.ShareCommReq().apply {
                this.shareType = shareType
                sourceID = sourceIdCommon
                extraID = extraIdCommon
                // A missing (or non-numeric) invitation code returns false from createShare itself, so no share
                // link is requested; the finally block still clears isSharing.
                shareId = rspGetPickCode?.invitationCode?.toLongOrNull() ?: return false
                sourceIDStr = shareSourceId
            })
        } catch (e: Exception) {
            null
        }
        if (rsp?.baseResp?.error?.code != 0) {
            ToastManager.ToastBuilderFactory.create().showUnlessShowing(
                getResString(R.string.share_submission_exception)
            )
        }

        // Share type 1000 selects the invite_ticket_new panel title; every other type, including
        // the default 1003, uses nomal.
        val sharePlatform = if (shareType == 1000) {
            ShareManger.ShareTitleType.invite_ticket_new
        } else {
            ShareManger.ShareTitleType.nomal
        }

        // Both conditions must hold to open the panel; otherwise false is returned after any toast
        // already shown.
        if (rsp?.baseResp.isSuccess() && rsp != null) {
                val data = rsp
                ShareManger.createSharePanel(sharePlatform, data.text,
                    data.desc, data.imageURL, data.url, params = params,
                    shareActionListener = listener,
                    customPanelConfig = config)
                EventLogger.logSimple("share_click", params?.toJson())
            return true
        }
        return false
    } catch (e: Exception) {
        return false
    } finally {
        isSharing = false
    }
}
