/*
 * Builds and handles the bottom-sheet actions on a community post detail screen. It offers a
 * "more" sheet for a post and a report-only sheet for a comment. showPostMoreAction picks the
 * option items based on whether the viewer owns the post and logs a click event. It then shows a
 * BottomOptionFragment whose click callback checks login and routes the chosen item to report,
 * share, delete or a visibility change. Delete and visibility changes first ask for confirmation,
 * then run a blocking service call on Dispatchers.IO inside the activity's lifecycleScope and show
 * the outcome on the main thread.
 */
package com.ss.android.business.community.detail

import androidx.lifecycle.lifecycleScope
import com.bytedance.common.utility.NetworkUtils
import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.DeletePostReq
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PostImage
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PostInfo
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PostVisibilityStatus
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.UpdatePostReq
import com.ss.android.business.community.dialog.BottomOptionItems
import com.ss.android.business.community.dialog.process.ReportItemProcessor
import com.ss.android.business.community.dialog.process.ShareItemProcessor
import com.ss.android.business.community.service.CommunityObserverService
import com.ss.android.business.community.viewmodel.CommunityDetailViewModel
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.bottomsheet.BottomOptionFragment
import com.ss.android.ui_standard.dialog.AlertCenterDialog
import com.ss.commonbusiness.context.load.BaseLoadActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.renvenia.android.h.intelligence.R
import app.base.common.ui.core.ext.isErrorResp
import app.core.main.widget.dialog.helper.DialogHelper
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.service.account.IAccountService
import com.welsato.common.track.TrackEvent as EventBuilder
import com.welsato.h.service.proto.Pb_I_Service
import shared.core.common.track.session.LogConstants

/**
 * Description  pugc帖子详情页底部交互
 */
class CommunityDetailActionHelper(
    private val baseActivity: BaseLoadActivity,
    private val communityViewModel: CommunityDetailViewModel
) {

    /**
     * Holds the most recent post sheet. It is replaced on each showPostMoreAction call and read by
     * the click callbacks and by updatePostStatus to dismiss it, so callbacks act on whichever
     * sheet was created last.
     */
    private var moreOptionFragment: BottomOptionFragment? = null
    /**
     * Holds the most recent comment sheet, replaced on each showReportCommentDialog call and read
     * by its callback to dismiss it.
     */
    private var commentOptionFragment: BottomOptionFragment? = null
    /**
     * Kept so the previous share processor can be released before a new one is created on the next
     * share tap.
     */
    private var shareProcessor: ShareItemProcessor? = null
    /**
     * Loaded on first use, which is the first item click in either sheet.
     */
    private val accountService by lazy { ClaymoreServiceLoader.loadFirst(IAccountService::class.java) }

    /**
     * refreshCallback is only passed on to updatePostStatus, which calls it after a visibility
     * change succeeds.
     */
    public fun showPostMoreAction(postInfo: PostInfo, refreshCallback: () -> Unit) {
        // The owner gets share, visibility toggle and delete; anyone else gets share and report.
        val items: Array<BottomOptionFragment.OptionItem> = if (postInfo.isSelf) {
            // When the status equals 1, the sheet offers convertPublicPostItem; any other value
            // offers convertPrivatePostItem.
            val changeStatusItem =
                if (postInfo.postVisibilityStatus == 1) BottomOptionItems.convertPublicPostItem else BottomOptionItems.convertPrivatePostItem
            val shareItem = BottomOptionItems.shareItem
            // The share item's private flag is true exactly when the status equals 1, matching the
            // toggle chosen above.
            shareItem.private = postInfo.postVisibilityStatus == 1
            arrayOf(
                shareItem,
                changeStatusItem,
                BottomOptionItems.deleteItem,
            )
        } else {
            arrayOf(
                BottomOptionItems.shareItem,
                BottomOptionItems.reportPostItem
            )
        }

        val moreClickEvent = EventBuilder.create("pugc_more_click")
        // Pairs with a null value are skipped, so a null LogConstants.logId leaves log_id out of
        // the event instead of storing null. The same pattern is used for every event below.
        for ((key, value) in arrayOf<Pair<String, Any?>>(
            "post_id" to postInfo.postID.toString(),
            "object" to "post",
            "log_id" to LogConstants.logId
        )) {
            if (value != null) {
                moreClickEvent.params[key] = value
            }
        }
        EventLogger.trackEvent(baseActivity, moreClickEvent)


        // The items are spread into newInstance. The show callback receives the tapped item as it.
        moreOptionFragment = BottomOptionFragment.newInstance(*items)
        val manager = baseActivity.supportFragmentManager
        moreOptionFragment?.show(manager) {
            // A null result from checkLogin means the login check failed. The sheet is dismissed
            // and no item action runs.
            val isLoginPass = accountService.checkLogin(
                baseActivity.currentPageInfo?.pageName.orEmpty(), "pugc"
            )
            // 未通过登录校验时关闭弹窗
            if (isLoginPass == null) {
                moreOptionFragment?.dismiss()
                return@show
            }
            // Items are matched against the shared BottomOptionItems objects. A tap that matches
            // none of these branches does nothing.
            when (it) {
                BottomOptionItems.reportPostItem -> {
                    // Without network, only an error is shown. The sheet is not dismissed here and
                    // no report is started.
                    if (!NetworkUtils.isNetworkAvailable(baseActivity)) {
                        baseActivity.showNetworkError(baseActivity.getString(R.string.ui_standard_network_exception))
                    } else {
                        // The processor is created but not stored. If its callback reports true,
                        // the post id is recorded through
                        // CommunityObserverService.addJoinedPostId.
                        ReportItemProcessor(moreOptionFragment, postInfo.postID, baseActivity) {
                            if (it) {
                                CommunityObserverService.addJoinedPostId(postInfo.postID)
                            }
                        }
                        val reportClickEvent = EventBuilder.create("pugc_report_click")
                        for ((key, value) in arrayOf<Pair<String, Any?>>(
                            "post_id" to postInfo.postID.toString(),
                            "object" to "post",
                            "log_id" to LogConstants.logId
                        )) {
                            if (value != null) {
                                reportClickEvent.params[key] = value
                            }
                        }
                        EventLogger.trackEvent(baseActivity, reportClickEvent)
                    }
                }
                BottomOptionItems.shareItem -> {
                    // Releases the processor from an earlier share tap before a new one replaces
                    // it in the field.
                    shareProcessor?.release()
                    val extra = LogParams().apply {
                        put("post_id", postInfo.postID.toString())
                        put("share_scene", "pugc")
                        put("pugc_scene", "detail")
                        put("feed_scene", null)
                        put("pugc_log_id", communityViewModel.logId)
                        put("is_self_post", if (postInfo.isSelf) 1 else 0)
                    }
                    // Only the first image is used, wrapped in a new PostImage as its webUri. The
                    // value is null when images is null or empty.
                    val list = postInfo.images?.firstOrNull()?.let { PostImage().apply { webUri = it } }
                    shareProcessor = ShareItemProcessor(moreOptionFragment, postInfo.postID, list, extra, baseActivity).apply {
                        showShareDialog()
                    }

                    val shareClickEvent = EventBuilder.create("share_click")
                    for ((key, value) in arrayOf<Pair<String, Any?>>(
                        "post_id" to postInfo.postID.toString(),
                        "share_scene" to "pugc",
                        "pugc_scene" to "detail",
                        "pugc_log_id" to communityViewModel.logId,
                        "is_self_post" to communityViewModel.isPostValid(),
                    )) {
                        if (value != null) {
                            shareClickEvent.params[key] = value
                        }
                    }
                    EventLogger.trackEvent(baseActivity, shareClickEvent)
                }
                // The delete click is logged and the sheet is dismissed before the confirmation
                // dialog appears, so cancelling leaves no sheet open.
                BottomOptionItems.deleteItem -> {
                    val deleteClickEvent = EventBuilder.create("pugc_delete_click")
                    for ((key, value) in arrayOf<Pair<String, Any?>>(
                        "post_id" to postInfo.postID.toString(),
                        "log_id" to LogConstants.logId
                    )) {
                        if (value != null) {
                            deleteClickEvent.params[key] = value
                        }
                    }
                    EventLogger.trackEvent(baseActivity, deleteClickEvent)
                    moreOptionFragment?.dismiss()
                    AlertCenterDialog(baseActivity)
                        .setTitle(baseActivity.getString(R.string.community_delete_post))
                        .setLeftButton(baseActivity.getString(R.string.flutter_cancel)) {
                            it.dismiss()
                        }
                        .setRightButton(baseActivity.getString(R.string.ui_standard_delete)) {
                            it.dismiss()
                            // Launched in the activity's lifecycleScope on Main, so the UI work
                            // below runs on the main thread. Only the request itself moves to IO.
                            baseActivity.lifecycleScope.launch(Dispatchers.Main) {
                                val resp = withContext(Dispatchers.IO) {
                                    val req = DeletePostReq().apply {
                                        postID = postInfo.postID
                                    }
                                    // Any Throwable from the request becomes null, so exceptions
                                    // take the same failure path as a null response.
                                    try {
                                        Pb_I_Service.deletePostSync(req)
                                    } catch (e: Throwable) {
                                        null
                                    }
                                }

                                // There are three outcomes. A null response shows the failure
                                // message. Error code 0 counts as success. Any other code also
                                // shows the failure message.
                                if (resp != null) {
                                    if (resp.baseResp.error.code == 0) {
                                        // On success, the post id is recorded and a success dialog
                                        // is shown whose callback finishes the activity. The
                                        // pugc_delete event is logged right after the dialog is
                                        // shown, not when it closes.
                                        CommunityObserverService.addJoinedPostId(postInfo.postID)
                                        DialogHelper.create(baseActivity).showSuccess(
                                            baseActivity.resources.getString(
                                                R.string.community_delete_success
                                            )
                                        ) {
                                            baseActivity.finish()
                                        }
                                        val deleteEvent = EventBuilder.create("pugc_delete")
                                        for ((key, value) in arrayOf<Pair<String, Any?>>(
                                            "post_id" to postInfo.postID.toString(),
                                            "log_id" to LogConstants.logId
                                        )) {
                                            if (value != null) {
                                                deleteEvent.params[key] = value
                                            }
                                        }
                                        EventLogger.trackEvent(baseActivity, deleteEvent)
                                    } else {
                                        baseActivity.showError(
                                            baseActivity.resources.getString(
                                                R.string.community_delete_fail
                                            )
                                        )
                                    }
                                } else {
                                    baseActivity.showError(
                                        baseActivity.resources.getString(
                                            R.string.community_delete_fail
                                        )
                                    )
                                }
                            }

                        }
                        .show()
                }
                // Both toggle branches go through updatePostStatus with the target visibility and
                // the caller's refresh callback.
                BottomOptionItems.convertPublicPostItem -> {
                    updatePostStatus(postInfo.postID, PostVisibilityStatus.Visibility_Public, refreshCallback)
                }
                BottomOptionItems.convertPrivatePostItem -> {
                    updatePostStatus(postInfo.postID, PostVisibilityStatus.Visibility_Private, refreshCallback)

                }
            }
        }
    }

    /**
     * Shows a sheet whose only item is reportPostItem, so any tap starts a comment report. Unlike
     * the post sheet, the network check here runs before the login check.
     */
    fun showReportCommentDialog(commentId: Long) {
        commentOptionFragment = BottomOptionFragment.newInstance(BottomOptionItems.reportPostItem)
        val manager = baseActivity.supportFragmentManager
        commentOptionFragment?.show(manager) {
            if (!NetworkUtils.isNetworkAvailable(baseActivity)) {
                baseActivity.showNetworkError(baseActivity.getString(R.string.ui_standard_network_exception))
                return@show
            }
            val isLoginPass = accountService.checkLogin(
                baseActivity.currentPageInfo?.pageName.orEmpty(), "pugc"
            )
            // 未通过登录校验时关闭弹窗
            if (isLoginPass == null) {
                commentOptionFragment?.dismiss()
                return@show
            }
            // Uses the ReportItemProcessor constructor that takes the activity before the comment
            // id, with an empty callback, so nothing is recorded afterwards.
            ReportItemProcessor(commentOptionFragment, baseActivity, commentId) {}
            val reportClickEvent = EventBuilder.create("pugc_report_click")
            // answer_id is logged as the Long commentId itself, whereas the post events log the id
            // as a String.
            for ((key, value) in arrayOf<Pair<String, Any?>>(
                "answer_id" to commentId,
                "object" to "answer",
                "log_id" to LogConstants.logId
            )) {
                if (value != null) {
                    reportClickEvent.params[key] = value
                }
            }
            EventLogger.trackEvent(baseActivity, reportClickEvent)
        }
    }

    /**
     * Dismisses the sheet and logs the click before asking for confirmation. The dialog title
     * comes from the target status, and for any other enum value it is an empty string.
     */
    private fun updatePostStatus(contentId: Long, status: PostVisibilityStatus, refreshCallback: () -> Unit) {
        moreOptionFragment?.dismiss()
        communityViewModel.logPostVisibility(baseActivity, "pugc_status_change_click", status)
        val title = when (status) {
            PostVisibilityStatus.Visibility_Private -> baseActivity.resources.getString(R.string.community_private_post)
            PostVisibilityStatus.Visibility_Public -> baseActivity.resources.getString(R.string.community_public_post)
            else -> ""
        }
        AlertCenterDialog(baseActivity)
            .setTitle(title)
            .setLeftButton(baseActivity.getString(R.string.flutter_cancel)) {
                it.dismiss()
            }
            .setRightButton(baseActivity.getString(R.string.ui_standard_confirm)) {
                it.dismiss()
                // The update runs on IO. Any Throwable turns into a null response, as in the
                // delete flow.
                baseActivity.lifecycleScope.launch(Dispatchers.Main) {
                    // 更新帖子可见性
                    val resp = withContext(Dispatchers.IO) {
                        val req = UpdatePostReq().apply {
                            postID = contentId
                            postVisibilityStatus = status.value
                        }
                        try {
                            Pb_I_Service.updatePostSync(req)
                        } catch (e: Throwable) {
                            null
                        }
                    }

                    // handledSuccess is null only when the request threw or returned null.
                    // Otherwise it holds the Boolean from isErrorResp, with the network-exception
                    // text passed in as its message.
                    val handledSuccess = resp?.let {
                        isErrorResp(it.baseResp, BaseApplication.instance.getString(R.string.ui_standard_network_exception))
                    }
                    // 提交失败
                    val action = handledSuccess ?: true.also {
                        baseActivity.showError(baseActivity.getString(R.string.ui_standard_network_exception))
                    }

                    // 提交成功
                    if (!action) {
                        communityViewModel.logPostVisibility(baseActivity, "pugc_status_change", status)
                        DialogHelper.create(baseActivity).showSuccess(title)
                        refreshCallback()
                    }
                }

            }
            .show()
    }
}
