package com.ss.android.share

import com.ss.android.common.utility.extension.launchSafely
import com.welsato.common.track.LogParams
import com.welsato.h.share.proto.PB_Share
import kotlinx.coroutines.CoroutineScope

/**
 * Shares the user's invitation code in the ticket share panel ([desc] in place of the server's
 * text when given); [onFinish] runs once the panel has opened or the share failed.
 */
object InvitationCodeShareHelper {
    fun share(
        lifecycleScope: CoroutineScope,
        desc: String?,
        logParams: LogParams?,
        invitationCode: String? = null,
        onFinish: (() -> Unit)? = null,
    ) {
        lifecycleScope.launchSafely {
            try {
                doInvitationCodeShare(
                    doShareSuccessCallBack = function.ValueConsumer { },
                    invitationCode = invitationCode,
                    sourceType = PB_Share.ShareType.ShareType_InvitationCode.value,
                    i18nPicCDNImageUrl = null,
                    shareLinkContent = desc,
                    shareTitleType = ShareManger.ShareTitleType.invite_ticket,
                    logParams = logParams,
                    shareModel = null,
                    onStartToDownLoadPic = {},
                )
            } finally {
                onFinish?.invoke()
            }
        }
    }

    fun shareInvitationCode(
        lifecycleScope: CoroutineScope,
        activity: String?,
        logParams: LogParams?,
        invitationCode: String? = null,
        onFinish: (() -> Unit)? = null,
    ) = share(lifecycleScope, activity, logParams, invitationCode, onFinish)
}
