package com.ss.android.share

import api.response.ResponseChecker
import app.toast.ToastManager
import com.bytedance.common.utility.NetworkUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getResString
import com.welsato.common.track.LogParams
import com.welsato.h.rpc.Pb_Service
import com.welsato.h.share.proto.PB_Share
import function.ValueConsumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shares an invitation code: the share the server makes for the code and [sourceType] (its text,
 * description, picture and link; [shareModel] when the caller already has it) opens in the share
 * panel of [shareTitleType], with [i18nPicCDNImageUrl] and [shareLinkContent] in place of the
 * server's picture and text when given. [onStartToDownLoadPic] runs before a picture is handed to
 * the panel; a share that succeeds hands the code to [doShareSuccessCallBack]. Without a network or
 * an answer a toast says so and nothing opens.
 */
suspend fun doInvitationCodeShare(
    doShareSuccessCallBack: ValueConsumer<Any?>,
    invitationCode: String?,
    sourceType: Int,
    i18nPicCDNImageUrl: String?,
    shareLinkContent: String?,
    shareTitleType: ShareManger.ShareTitleType,
    logParams: LogParams?,
    shareModel: PB_Share.ShareCommResp?,
    onStartToDownLoadPic: () -> Unit,
) {
    val share = shareModel ?: requestInvitationShare(invitationCode, sourceType)
    if (share == null) {
        ToastManager.builder().showCommon(getResString(R.string.share_request_error))
        return
    }
    val picture = i18nPicCDNImageUrl?.takeIf { it.isNotEmpty() } ?: share.imageURL
    if (!picture.isNullOrEmpty()) {
        onStartToDownLoadPic()
    }
    ShareManger.createSharePanel(
        titleType = shareTitleType,
        shareTitle = share.text,
        shareText = shareLinkContent?.takeIf { it.isNotEmpty() } ?: share.desc,
        shareImageUrl = picture,
        shareUrl = share.url,
        params = logParams,
        shareActionListener = object : ShareManger.ShareActionListener {
            override fun onShareStart() = Unit
            override fun onShareClosed(data: String?) = Unit
            override fun onShareSuccess() = doShareSuccessCallBack.accept(invitationCode)
            override fun onImageShare() = Unit
        },
        customPanelConfig = ShareManger.CustomPanelConfig(),
    )
}

/** The server's share for the code, or null without a network or when the request fails or is refused. */
private suspend fun requestInvitationShare(invitationCode: String?, sourceType: Int): PB_Share.ShareCommResp? {
    if (!NetworkUtils.isNetworkAvailable(BaseApplication.instance)) return null
    return withContext(Dispatchers.IO) {
        runCatching {
            Pb_Service.getInstance().shareComm(PB_Share.ShareCommReq().apply {
                shareType = sourceType
                sourceIDStr = invitationCode ?: ""
            })
        }.getOrNull()?.takeIf { ResponseChecker.isSuccess(it.baseResp) }
    }
}
