/*
 * Builds a share panel for a community post, fetches share text, link and image from the share
 * service, and fills the panel with them before firing its click. showShareDialog inflates the
 * panel, starts a prefetch and installs a click interceptor. On a click, the interceptor either
 * shares from the cached response or shows loading and requests again with sharing enabled.
 * requestPostShare lets only one request run at a time, using isRequesting and pendingShare on a
 * main-thread scope. doShareAction shares or shows a network error, and either way it ends the
 * session through release.
 */
package com.ss.android.business.community.dialog.process

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.renvenia.android.h.intelligence.R
import app.core.base.common.view.ext.getTosImage
import api.response.isSuccess
import com.ss.android.common.utility.extension.isVisibleOnScreen as isVisibleToUser
import logging.AppLogger
import app.core.main.widget.dialog.helper.DialogHelper
import shared.core.common.track.session.LogConstants
import com.welsato.h.rpc.Pb_Service
import com.bytedance.rpc.RpcException
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.LogParams
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.CommentImage
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PostImage
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PostInfo
import com.ss.android.business.community.CommunityContentFragment
import com.welsato.h.share.proto.PB_Share.ShareCommReq
import com.welsato.h.share.proto.PB_Share.ShareCommResp
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.share.widget.IShareController
import com.ss.android.share.widget.ShareContainer
import com.ss.android.ui_standard.bottomsheet.BottomOptionFragment
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds one share session's state; the secondary constructors let callers omit commentImage or
 * take the dialog, log parameters and track handler from a feed fragment.
 */
class ShareItemProcessor(
    private var dialog: BottomOptionFragment?,
    private var postId: Long,
    private var postImage: PostImage?,
    private val commentImage: CommentImage?,
    private val logParams: LogParams,
    private val trackHandler: ITrackHandler?
) {

    /**
     * Created on first use; release cancels it, and a coroutine launched in a scope that is
     * already cancelled never starts its body.
     */
    private val scope = lazy { MainScope() }
    /**
     * True while a shareComm call is in flight; it is read and written only on the main
     * dispatcher, so no locking is used.
     */
    private var isRequesting = false
    /**
     * Holds the last successful response; null makes a panel click request again and makes
     * doShareAction show an error.
     */
    private var shareResp: ShareCommResp? = null
    /**
     * Set when a call that should share arrives while a request is running; the running request
     * clears it when it finishes.
     */
    private var pendingShare = false
    private var shareContainer: ShareContainer? = null

    /**
     * Passes null for commentImage, so the share image can come only from postImage or the
     * response.
     */
    constructor(
        dialog: BottomOptionFragment?,
        postId: Long,
        postImage: PostImage?,
        logParams: LogParams,
        trackHandler: ITrackHandler?
    ) : this(
        dialog,
        postId,
        postImage,
        null,
        logParams,
        trackHandler
    )

    /** For the feed's more menu: [handle] names the post. */
    constructor(fragment: CommunityContentFragment) : this(
        fragment.moreOptionFragment,
        0L,
        null,
        LogParams().put("share_scene", "pugc").put("pugc_scene", "list").put("feed_scene", fragment.getFeedScene()),
        fragment.nextHandlerRef?.get()
    )

    /** Shows the share panel for [post], with [postImage] as its image when there is one. */
    fun handle(option: BottomOptionFragment.OptionItem, post: PostInfo, postImage: PostImage?) {
        postId = post.postID
        this.postImage = postImage
        // Dropping the cached response stops a click made before the new request finishes from
        // sharing the previous post's data.
        shareResp = null
        // logParams is one shared instance, so each call overwrites post_id in place.
        logParams.put("post_id", post.postID.toString())
        showShareDialog()
    }

    /**
     * Removes the loading indicator and cancels every coroutine in the scope, including a running
     * request and its deferred share; it then lets go of the dialog and the panel.
     */
    fun release() {
        GlobalLoadingHelper.cancelLoading()
        getScope().cancel()
        dialog = null
        shareContainer = null
    }

    /**
     * Lets the ShareContainer query and drive its host: visibility comes from the panel, show
     * swaps the panel into the bottom sheet, and dismiss closes the sheet.
     */
    private val controller = object : IShareController {
        override fun isShowing(): Boolean {
            return shareContainer?.isVisibleToUser() == true
        }

        override fun show(): Boolean {
            // The panel is swapped in only when the sheet reports content state 0; if there is no
            // panel yet, the elvis returns true without doing anything.
            if (dialog?.getContentState() == 0) {
                dialog?.transformWithView(shareContainer ?: return true)
            }
            return true
        }

        override fun dismiss(): Boolean {
            dialog?.dismiss()
            // Clearing the dialog turns later dismiss calls, such as the one in the click
            // interceptor, into no-ops.
            dialog = null
            return true
        }
    }

    private fun getScope(): CoroutineScope {
        return scope.value
    }


    fun showShareDialog() {
        val act = ActivityStack.getTopActivity() ?: run {
            AppLogger.w(TAG, "top activity should not be null")
            return
        }
        // The prefetch does not share, so the response may already be cached by the time the user
        // taps.
        requestPostShare(false)

        val sharePanelView = View.inflate(act, R.layout.community_share_layout, null)
        val shareContainer = ShareContainer(act).apply {
            setBackgroundResource(R.drawable.community_share_bg)
            setController(controller)
        }
        // Converts 72 dp to pixels with rounding: at density 2.0, 72*2+0.5 = 144.5, which
        // truncates to 144.
        val shareHeight =
            (72 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
        shareContainer.addTitleView(
            sharePanelView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, shareHeight)
        )

        // A click closes the sheet first. If no response is cached yet, the request runs with
        // sharing enabled; if a request is already in flight, the click joins it through
        // pendingShare.
        shareContainer.setPanelInterceptClick {
            dialog?.dismiss()
            if (shareResp == null) {
                getScope().launch {
                    GlobalLoadingHelper.showLoading()
                }
                requestPostShare(true)
            } else {
                doShareAction(this)
            }
            true
        }

        // The track handler gets the parameters before pugc_log_id is added, while the panel gets
        // them after.
        trackHandler?.handleTrackEvent(logParams)
        logParams.put("pugc_log_id", LogConstants.logId)
        shareContainer.setShareInfo(logParams = logParams)

        // Stored before share is called, so the controller callbacks reach this panel if share
        // invokes them.
        this.shareContainer = shareContainer
        this.shareContainer?.share(null)
    }

    /**
     * Runs on the main scope and moves only the network call to IO, so the flags are always
     * touched on the main thread.
     */
    private fun requestPostShare(doShareAfterRequest: Boolean) = getScope().launch {
        // A call made while another request is in flight returns at once; its
        // doShareAfterRequest is kept and honoured when that request finishes.
        if (isRequesting) {
            if (doShareAfterRequest) pendingShare = true
            return@launch
        }
        isRequesting = true
        val shareCommReq = ShareCommReq().apply {
            // Reads postId when the coroutine runs, so it uses the post set by the latest handle.
            this.sourceID = postId
            this.shareType = 1002
        }
        withContext(Dispatchers.IO) {
            try {
                val rsp = Pb_Service.getInstance().shareComm(shareCommReq)
                // Only a successful response that arrives while the coroutine is still active is
                // cached; a failed one leaves shareResp unchanged.
                if (isActive && rsp.baseResp?.isSuccess() == true) {
                    shareResp = rsp
                }
                val builder = StringBuilder()
                    .append("post share resp: ")
                    .append(rsp.baseResp?.logId).append("  -  ")
                    .append(rsp.baseResp?.error?.code)
                AppLogger.d(TAG, builder.toString())
            } catch (e: RpcException) {
                AppLogger.d(TAG, "post share resp error: $e")
            }
        }
        isRequesting = false
        // Example: a prefetch (false) is in flight when a click calls with true. That call only
        // sets pendingShare and returns, and the prefetch then sees the flag when it ends and
        // shares.
        if (doShareAfterRequest || pendingShare) {
            pendingShare = false
            doShareAction(this@ShareItemProcessor)
        }
    }

    companion object {
        private const val TAG = "OptionClickManager"

        /**
         * Fills the panel from the response and fires its click; with no response it shows a
         * network error instead, and release runs in both cases.
         */
        private fun doShareAction(manager: ShareItemProcessor) = manager.getScope().launch {
            val shareContainer = manager.shareContainer
            manager.shareResp ?: run {
                ActivityStack.getTopActivity()?.let { act ->
                    DialogHelper
                        .create(act)
                        .showError(act.resources.getString(R.string.ui_standard_network_exception))
                }
                manager.release()
                return@launch
            }
            // Image order is the post image, then the comment image, then the response's imageURL,
            // then an empty string; with no post image but a comment image, the comment's full URL
            // is used.
            val shareImages = (manager.postImage?.getTosImage() ?: manager.commentImage?.getTosImage())?.getFullUrl()
                ?: manager.shareResp?.imageURL ?: ""
            // Without a panel, both the share info and the panel click are skipped, but release
            // still runs.
            if (shareContainer != null) {
                val title = manager.shareResp?.text ?: ""
                val description = manager.shareResp?.desc ?: ""
                val jumpUrl = manager.shareResp?.url ?: ""
                shareContainer.setShareInfo(
                    title,
                    description,
                    shareImages,
                    jumpUrl
                )
            }
            shareContainer?.performPanelClick()
            manager.release()
        }
    }
}
