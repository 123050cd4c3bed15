/*
 * Builds and shows the bottom option panel for a community post, then routes the chosen option to
 * report, share, delete or visibility-change handling. Invoking the action first logs a more-click
 * event. It then creates the panel from the given items and stores it on the activity, so every
 * branch and the processors handed to it can dismiss the same panel. Each branch logs its own
 * tracking event from key-value pairs, leaving out null values. Deleting runs the request on the
 * IO dispatcher and returns to the main thread to show success or failure.
 */
package com.ss.android.business.community.detail

import androidx.lifecycle.lifecycleScope
import app.common.core.ui.base.view.ViewUtils
import app.core.main.widget.dialog.helper.DialogHelper
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.renvenia.android.h.intelligence.R.string as StringRes
import com.ss.android.common.utility.extension.toTrackValue
import com.ss.android.service.account.IAccountService
import com.welsato.common.track.TrackEvent as EventBuilder
import shared.core.common.track.session.LogConstants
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
 * The items are the options shown in the panel, isOwner feeds is_self_post in the share log
 * params, and postInfo supplies the id for the report, share and delete events.
 */
class ShowReportDialogAction(
    private val items: Array<BottomOptionFragment.OptionItem>,
    private val isOwner: Boolean,
    val activity: CommunityDetailActivity2,
    val postInfo: PB_H_EI_COMMUNITY.PostInfo
) : () -> Unit {

    override fun invoke() {
        val moreClickEvent = EventBuilder.create("pugc_more_click")
        // Pairs whose value is null are left out of the event params, so a missing log id adds no
        // log_id key instead of a null entry.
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
        // The panel is kept on the activity rather than locally, so the login check, the delete
        // branch and the report and share processors all dismiss this one instance.
        activity.visibilityDialog = BottomOptionFragment.newInstance(*items)
        val supportManager = activity.supportFragmentManager
        // Runs once per tapped option, comparing the item by equality with the BottomOptionItems
        // constants; an item matching none of them does nothing.
        activity.visibilityDialog?.show(supportManager) { item ->
            // Without access to the pugc scene the panel is only closed
            if (ClaymoreServiceLoader.loadFirst(IAccountService::class.java).checkLogin(activity.currentPageInfo?.pageName ?: "", "pugc") == null) {
                activity.visibilityDialog?.dismiss()
                // Returning here skips every option branch, so no tracking event is logged for the
                // tap.
                return@show
            }
            if (item == BottomOptionItems.reportPostItem) {
                // Reporting needs the network; when it is unavailable only the error is shown and
                // no report click is logged.
                if (!NetworkUtils.isNetworkAvailable(activity)) {
                    activity.showNetworkError()
                } else {
                    ReportItemProcessor(
                        activity.visibilityDialog,
                        postInfo.postID,
                        activity,
                        CommunityDetailActivity2ReportDialogCallback(this@ShowReportDialogAction))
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
            } else if (item == BottomOptionItems.shareItem) {
                // A processor from an earlier share tap is released before a new one replaces it,
                // so the activity holds at most one share processor.
                activity.shareItemProcessor?.let { oldProcessor ->
                    oldProcessor.release()
                }
                // These params go with the share dialog; feed_scene is put as null, and
                // is_self_post comes from isOwner through toTrackValue.
                val extraLogParams = LogParams().apply {
                    this.put("post_id", activity.postId.toString())
                    this.put("share_scene", "pugc")
                    this.put("pugc_scene", "detail")
                    this.put("feed_scene", null)
                    this.put("pugc_log_id", activity.viewModel.logId)
                    this.put("is_self_post", isOwner.toTrackValue())
                }
                // Only the first post image, if there is one, is wrapped as a PostImage with its
                // webUri set; with no images the processor gets null.
                activity.shareItemProcessor = ShareItemProcessor(
                    activity.visibilityDialog, activity.postId, postInfo.images?.firstOrNull()?.let { PB_H_EI_COMMUNITY.PostImage().apply { webUri = it } }, extraLogParams, activity).apply {
                    showShareDialog()
                }
                val shareClickEvent = EventBuilder.create("share_click")
                arrayOf(
                    "post_id" to postInfo.postID.toString(),
                    "share_scene" to "pugc",
                    "pugc_scene" to "detail",
                    "pugc_log_id" to LogConstants.logId,
                    "is_self_post" to activity.viewModel.isPostValid()
                ).forEach { (key, value) ->
                    if (value != null) {
                        shareClickEvent.params[key] = value
                    }
                }
                EventLogger.log(activity, shareClickEvent)
            } else if (item == BottomOptionItems.deleteItem) {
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
                // The option panel is closed before the confirmation dialog opens, so the two are
                // never on screen together.
                activity.visibilityDialog?.dismiss()
                AlertCenterDialog(activity)
                    .setTitle(ViewUtils.getString(StringRes.community_delete_post))
                    .setLeftButton(ViewUtils.getString(StringRes.flutter_cancel)) { dialog ->
                        dialog.dismiss()
                    }
                    .setRightButton(ViewUtils.getString(StringRes.ui_standard_delete)) { dialog ->
                        dialog.dismiss()
                        // The coroutine is tied to the activity's lifecycle and started on Main,
                        // so the result handling updates the UI on the main thread while the
                        // delete call runs on IO.
                        activity.lifecycleScope.launch(Dispatchers.Main) {
                            val resp = withContext(Dispatchers.IO) {
                                CommunityDetailActivity2DeletePostAction(this@ShowReportDialogAction)()
                            }
                            // A null response and a non-zero error code both end in the same
                            // delete-failure message; only code 0 counts as success.
                            if (resp != null) {
                                if (resp.baseResp.error.code == 0) {
                                    // The deleted post id is passed to the observer service before
                                    // the success dialog appears.
                                    CommunityObserverService.addJoinedPostId(postInfo.postID)
                                    val message = activity.resources
                                        .getString(StringRes.community_delete_success)
                                    // The success dialog gets a finish action built from this
                                    // action, and the pugc_delete event is logged only on this
                                    // success path.
                                    DialogHelper.create(activity).showSuccess(message, CommunityDetailActivity2FinishAction(this@ShowReportDialogAction))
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
            } else if (item == BottomOptionItems.convertPublicPostItem) {
                // Both visibility options go straight to the activity, with no panel dismissal and
                // no event logged here.
                activity.updatePostStatus(PB_H_EI_COMMUNITY.PostVisibilityStatus.Visibility_Public)
            } else if (item == BottomOptionItems.convertPrivatePostItem) {
                activity.updatePostStatus(PB_H_EI_COMMUNITY.PostVisibilityStatus.Visibility_Private)
            }
        }
    }
}
