package com.ss.android.business.community.detail

import androidx.lifecycle.lifecycleScope
import app.core.common.track.session.LogConstants
import app.core.ui.account.gate.AccessGate
import app.core.ui.widget.base.utils.ViewUtils
import app.core.ui.widget.res.StringRes
import app.tracker.event.model.EventBuilder
import com.bytedance.common.utility.NetworkUtils
import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import com.ss.android.business.community.dialog.BottomOptionItems
import com.ss.android.business.community.dialog.process.ReportItemProcessor
import com.ss.android.business.community.dialog.process.ShareItemProcessor
import com.ss.android.business.community.service.CommunityObserverService
import com.ss.android.ui_standard.bottomsheet.BottomOptionFragment
import com.ss.android.ui_standard.dialog.AlertCenterDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Callback for the detail page's "more" action. It logs the click, opens a bottom option panel
 * built from items and runs whatever the chosen item stands for. An item equal to none of the
 * known options does nothing.
 */
class ShowReportDialogAction(
    private val items: Array<BottomOptionFragment.OptionItem>,
    private val isOwner: Boolean,
    private val activity: CommunityDetailActivity2,
    private val postInfo: PB_H_EI_COMMUNITY.PostInfo
) : () -> Unit {

    override fun invoke() {
        val moreClickEvent = EventBuilder.create("pugc_more_click")
        // Null values are skipped rather than sent. When activity.postInfo is null, toString()
        // still yields the text "null", so post_id is always sent.
        arrayOf(
            "post_id" to activity.postInfo?.postID.toString(),
            "object" to "post",
            "log_id" to LogConstants.logId
        ).forEach { (key, value) ->
            if (value != null) {
                moreClickEvent.params[key] = value
            }
        }
        EventLogger.log(activity, moreClickEvent)
        activity.visibilityDialog = BottomOptionFragment.newInstance(*items)
        val supportManager = activity.supportFragmentManager
        // The access check runs on every selection, before any option is handled.
        activity.visibilityDialog?.show(supportManager) { item ->
            // Without access to the pugc scene the panel is only closed
            if (ViewUtils.checkAccess(AccessGate, activity.pageInfo?.pageName ?: "", "pugc") == null) {
                activity.visibilityDialog?.dismiss()
                return@show
            }
            // Items are matched by equality against the shared BottomOptionItems instance, so only
            // those exact objects trigger an action.
            if (item == BottomOptionItems.instance.reportPostItem) {
                // Reporting needs the network. Offline, only the error is shown, with no processor
                // and no click event.
                if (!NetworkUtils.isNetworkAvailable(activity)) {
                    activity.showNetError()
                } else {
                    ReportItemProcessor(
                        activity.visibilityDialog,
                        postInfo.postID,
                        activity,
                        ReportResultAction(this@ShowReportDialogAction))
                    val reportClickEvent = EventBuilder.create("pugc_report_click")
                    arrayOf(
                        "post_id" to postInfo.postID.toString(),
                        "object" to "post",
                        "log_id" to LogConstants.logId
                    ).forEach { (key, value) ->
                        if (value != null) {
                            reportClickEvent.params[key] = value
                        }
                    }
                    EventLogger.log(activity, reportClickEvent)
                }
            } else if (item == BottomOptionItems.instance.shareItem) {
                // Any earlier share processor is released before it is replaced, so the activity
                // holds only one at a time.
                activity.shareItemProcessor?.let { oldProcessor ->
                    oldProcessor.release()
                }
                val extraLogParams = LogParams().apply {
                    this.put("post_id", activity.postId.toString())
                    this.put("share_scene", "pugc")
                    this.put("pugc_scene", "detail")
                    this.put("feed_scene", null)
                    this.put("pugc_log_id", activity.viewModel.pugcLogId)
                    this.put("is_self_post", ViewUtils.toLogValue(isOwner))
                }
                activity.shareItemProcessor = ShareItemProcessor(
                    activity.visibilityDialog, activity.postId, postInfo.images?.toList(), extraLogParams, activity).apply {
                    showShareDialog()
                }
                val shareClickEvent = EventBuilder.create("share_click")
                arrayOf(
                    "post_id" to postInfo.postID.toString(),
                    "share_scene" to "pugc",
                    "pugc_scene" to "detail",
                    "pugc_log_id" to LogConstants.logId,
                    "is_self_post" to activity.viewModel.isSelfPost
                ).forEach { (key, value) ->
                    if (value != null) {
                        shareClickEvent.params[key] = value
                    }
                }
                EventLogger.log(activity, shareClickEvent)
            } else if (item == BottomOptionItems.instance.deleteItem) {
                val deleteClickEvent = EventBuilder.create("pugc_delete_click")
                arrayOf(
                    "post_id" to postInfo.postID.toString(),
                    "log_id" to LogConstants.logId
                ).forEach { (key, value) ->
                    if (value != null) {
                        deleteClickEvent.params[key] = value
                    }
                }
                EventLogger.log(activity, deleteClickEvent)
                // The option panel is closed before the confirmation dialog appears, so the two
                // never show together.
                activity.visibilityDialog?.dismiss()
                AlertCenterDialog(activity)
                    .setTitle(ViewUtils.getString(StringRes.community_delete_post))
                    .setLeftButton(ViewUtils.getString(StringRes.flutter_cancel)) { dialog ->
                        dialog.dismiss()
                    }
                    .setRightButton(ViewUtils.getString(StringRes.ui_standard_delete)) { dialog ->
                        dialog.dismiss()
                        // The request runs on the IO dispatcher and the result is handled back on
                        // Main. Because it is tied to lifecycleScope, it is cancelled if the
                        // activity is destroyed first.
                        activity.lifecycleScope.launch(Dispatchers.Main) {
                            val resp = withContext(Dispatchers.IO) {
                                activity.postId.deletePost()
                            }
                            // A null response and a non-zero error code both end in the same
                            // failure message.
                            if (resp != null) {
                                if (resp.baseResp.error.code == 0) {
                                    // Only a zero error code counts as success. The post id is
                                    // then registered with the observer service before the success
                                    // message and the delete event.
                                    CommunityObserverService.instance.addJoinedPostId(postInfo.postID)
                                    val message = activity.resources
                                        .getString(StringRes.community_delete_success)
                                    activity.showSuccess(message, DeleteSuccessAction(this@ShowReportDialogAction))
                                    val deleteEvent = EventBuilder.create("pugc_delete")
                                    arrayOf(
                                        "post_id" to postInfo.postID.toString(),
                                        "log_id" to LogConstants.logId
                                    ).forEach { (key, value) ->
                                        if (value != null) {
                                            deleteEvent.params[key] = value
                                        }
                                    }
                                    EventLogger.log(activity, deleteEvent)
                                } else {
                                    val errText = activity.resources
                                        .getString(StringRes.community_delete_fail)
                                    activity.showError(errText)
                                }
                            } else {
                                val errText = activity.resources
                                    .getString(StringRes.community_delete_fail)
                                activity.showError(errText)
                            }
                        }
                    }
                    .show()
            } else if (item == BottomOptionItems.instance.convertPublicPostItem) {
                // Switching visibility is handed to the activity's status dialog, with the target
                // status fixed per item.
                CommunityDetailActivity2.showPostStatusDialog(
                    activity, PB_H_EI_COMMUNITY.PostVisibilityStatus.Visibility_Public)
            } else if (item == BottomOptionItems.instance.convertPrivatePostItem) {
                CommunityDetailActivity2.showPostStatusDialog(
                    activity, PB_H_EI_COMMUNITY.PostVisibilityStatus.Visibility_Private)
            }
        }
    }
}
