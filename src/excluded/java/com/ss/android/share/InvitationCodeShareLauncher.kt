package com.ss.android.share

import com.welsato.common.track.LogParams
import com.ss.android.common.utility.extension.launchSafely
import com.ss.android.share.base.impl.ui.panel.ISharePanel
import function.ValueConsumer
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope

object InvitationCodeShareLauncher {
    private var shareMenuChannelDispatcher: ISharePanel? = null
    private var job: Job? = null

    fun share(
        scope: CoroutineScope,
        logParams: LogParams?,
        invitationCode: String?,
        shareTitleType: ShareManger.ShareTitleType,
        sourceType: Int,
        awsCdnImagePath: String?,
        shareLinkContent: String?,
        shareListener: kotlin.Function1<Any?, Unit>,
        onStartToDownLoadPic: Function0<Unit>
    ) {
        // The previous job is cancelled before it is replaced, so job only ever holds the
        // latest launch.
        job?.cancel(null)
        job = scope.launchSafely {
            // shareModel is always null here. Everything else comes straight from the arguments.
            doInvitationCodeShare(
                doShareSuccessCallBack = FunctionConsumer(shareListener),
                invitationCode = invitationCode,
                sourceType = sourceType,
                i18nPicCDNImageUrl = awsCdnImagePath,
                shareLinkContent = shareLinkContent,
                shareTitleType = shareTitleType,
                logParams = logParams,
                shareModel = null,
                onStartToDownLoadPic = onStartToDownLoadPic
            )
        }
    }

    /**
     * Adapts a Kotlin lambda to ValueConsumer so results reach shareListener unchanged.
     */
    class FunctionConsumer(val function: kotlin.Function1<Any?, Unit>) : ValueConsumer<Any?> {
        override fun accept(data: Any?) {
            function.invoke(data)
        }
    }
}
