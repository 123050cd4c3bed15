/*
 * Shares an invitation code: a coroutine launched in the caller's scope fetches share info over
 * RPC, then opens a share panel filled from that info. The singleton keeps the running job and the
 * open panel between calls. So a new call cancels the previous pending request, and a call made
 * while a panel is showing only reports completion. requestCommonShare turns the RPC callbacks
 * into a suspending result, giving null when offline or when the request fails.
 */
package com.ss.android.share

import app.common.base.share.R
import app.common.base.ui.toast.DialogHelper
import app.rpc.share.api.client.ShareRpcService
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.ug.sdk.share.impl.ui.panel.ISharePanel
import com.welsato.common.track.LogParams
import com.welsato.h.share.proto.PB_Share.ShareCommReq
import com.welsato.h.share.proto.PB_Share.ShareType
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.common.utility.utils.ThreadManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object InvitationCodeShareHelper {

    /**
     * Job of the latest call; it is cancelled when the next call starts.
     */
    private var shareJob: Job? = null
    /**
     * Panel from the last successful request; only the dismiss callback clears it, so until then
     * any new call just reports completion instead of opening a second panel.
     */
    private var sharePanel: ISharePanel? = null

    fun doInvitationCodeShare(
        lifecycleScope: CoroutineScope,
        shareCode: String?,
        logParams: LogParams? = null,
        shareTitle: String? = null,
        onFinish: () -> Unit = {}, // 分享面板被消费
        onShow: () -> Unit = {} // 分享面板被展示
    ) {
        // Cancelling the previous job also cancels its suspended request, which disposes the
        // pending RPC subscription through invokeOnCancellation.
        shareJob?.cancel()
        shareJob = lifecycleScope.launch {
            if (sharePanel?.isShowing == true) {
                // 启动多个分享面板，只处理第一个
                onFinish()
                return@launch
            }
            requestCommonShare(
                shareCode ?: "",
                ShareType.ShareType_InvitationCode.value
            )?.let {
                // The keys text, desc, imageURL and url are read from the server map; a missing
                // key passes null.
                sharePanel = ShareManger.showSharePanel(
                    type = ShareManger.ShareTitleType.invite_ticket,
                    text = it["text"],
                    desc = it["desc"],
                    imageURL = it["imageURL"],
                    url = it["url"],
                    logParams = logParams,
                    shareTitle = shareTitle,
                    shareCallback = object : ShareManger.ShareCallBack {
                        override fun dismiss() {
                            // Clearing the stored panel here lets the next call open a new one.
                            sharePanel = null
                            onFinish()
                        }

                        override fun fail() {
                            onFinish()
                        }

                        override fun onLinkLoad(tag: String) {}

                        override fun onShow() {
                            onShow.invoke()
                        }

                        override fun success() {
                            onFinish()
                        }
                    }
                )
            } ?: run {
                // When no share info comes back (offline or failed request), completion is still
                // reported to the caller.
                onFinish()
            }
        }
    }

    // 请求分享信息，无网络或请求失败时返回 null
    private suspend fun requestCommonShare(shareId: String, shareType: Int): HashMap<String, String>? =
        suspendCancellableCoroutine { continuation ->
            if (!NetworkUtils.isNetworkAvailable(BaseApplication.instance)) {
                // The network error dialog is shown on the top activity before resuming with null.
                DialogHelper.with(ActivityStack.getTopActivity())
                    .show(ActivityStack.getTopActivity().getString(R.string.ui_standard_network_exception))
                continuation.resume(null)
            } else {
                // Declared before the call so the success handler can refer to the subscription it
                // belongs to.
                var disposableShare: Disposable? = null
                val req = ShareCommReq()
                req.shareType = shareType
                req.shareId = shareId
                disposableShare = ShareRpcService.get().shareComm(req)
                    .a(3L)
                    .a()
                    .b(ThreadManager.ioScheduler())
                    .a(AndroidSchedulers.mainThread())
                    .a({ resp ->
                        disposableShare?.dispose()
                        // The response map is copied into a new HashMap before it is returned.
                        continuation.resume(HashMap(resp.shareInfo))
                    }, {
                        continuation.resume(null)
                    })
                // Registered after subscribing; on cancellation the pending RPC is disposed, so
                // its callbacks no longer resume the continuation.
                continuation.invokeOnCancellation {
                    disposableShare?.dispose()
                }
            }
        }
}
