/*
 * Handles a tap on one entry of a post's more-options bottom sheet in the community feed. Each
 * call first asks the fragment's account service to check login. The tapped item is then matched
 * by equality against the BottomOptionItems entries for report, share, delete and the two
 * visibility changes. Report and share store a new processor on the fragment, delete opens a
 * confirmation dialog whose delete button receives this action, and visibility changes go to the
 * fragment's updatePostStatus. An item that matches none of these does nothing.
 */
package com.ss.android.business.community

import com.bytedance.common.utility.NetworkUtils
import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PostImage
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PostInfo
import com.ss.android.business.community.dialog.BottomOptionItems
import com.ss.android.business.community.dialog.process.ReportItemProcessor
import com.ss.android.business.community.dialog.process.ShareItemProcessor
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.ui_standard.bottomsheet.BottomOptionFragment
import com.ss.android.ui_standard.dialog.AlertCenterDialog

import app.core.main.widget.dialog.helper.DialogHelper
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.getResString
import com.ss.android.common.utility.extension.toTrackValue
import shared.core.common.track.session.LogConstants
import com.welsato.common.track.TrackEvent as EventBuilder

class OnMoreClickAction(
    private val communityFragment: CommunityContentFragment,
    internal val postInfo: PostInfo,
    private val item: PostContentItem,
    private val postImage: PostImage?
) : (BottomOptionFragment.OptionItem) -> Unit {
    /**
     * Gives other code in the module the fragment behind this action, alongside the internal
     * postInfo.
     */
    internal val fragment get() = communityFragment

    override fun invoke(it: BottomOptionFragment.OptionItem) {
        val accountService = communityFragment.accountService
        val pageName = communityFragment.currentPageInfo?.pageName ?: ""
        // A null result from checkLogin dismisses the options sheet and ends handling, so no
        // option runs and nothing is logged.
        if (accountService.checkLogin(pageName, "pugc") == null) {
            communityFragment.moreOptionFragment?.dismiss()
            return
        }

        if (it == BottomOptionItems.reportPostItem) {
            // With no network the report is not started: an error dialog is shown on the top
            // activity, if there is one, and no click event is logged.
            if (!NetworkUtils.isNetworkAvailable(BaseApplication.getInstance())) {
                ActivityStack.getTopActivity()?.let { activity ->
                    DialogHelper.create(activity).show(activity.getString(R.string.ui_standard_network_exception))
                }
                return
            }
            val reportEvent = EventBuilder.create("pugc_report_click")
            for ((key, value) in arrayOf<Pair<String, Any?>>(
                "post_id" to postInfo.postID.toString(),
                "object" to "post",
                "log_id" to LogConstants.logId
            )) {
                // Null values are left out of the event
                if (value != null) {
                    reportEvent.params.put(key, value)
                }
            }
            EventLogger.trackEvent(communityFragment, reportEvent)
            // The processor is kept on the fragment. MoreClickJoinCallback gets this action so it can
            // act once the report finishes.
            communityFragment.reportProcessor = ReportItemProcessor(
                communityFragment.moreOptionFragment,
                postInfo.postID,
                communityFragment,
                MoreClickJoinCallback(this)
            )
        } else if (it == BottomOptionItems.shareItem) {
            // Any earlier share processor is released before a new one replaces it on the
            // fragment, so only one is held at a time.
            communityFragment.shareProcessor?.release()
            val shareParams = LogParams()
            shareParams.put("post_id", postInfo.postID.toString())
            shareParams.put("share_scene", "pugc")
            shareParams.put("pugc_scene", "list")
            shareParams.put("feed_scene", communityFragment.getFeedScene())
            shareParams.put("pugc_log_id", LogConstants.logId)
            shareParams.put("is_self_post", item.isCurrentUserAuthor().toTrackValue())
            // The index is one-based: the item at list position 0 is sent as 1.
            shareParams.put("index", communityFragment.indexOfItem(item) + 1)
            communityFragment.shareProcessor = ShareItemProcessor(
                communityFragment.moreOptionFragment,
                postInfo.postID,
                postImage,
                shareParams,
                communityFragment.nextHandlerRef?.get()
            ).apply { showShareDialog() }
            // The click event repeats the values already put into shareParams for the processor,
            // and null values are left out here too.
            val shareEvent = EventBuilder.create("share_click")
            for ((key, value) in arrayOf<Pair<String, Any?>>(
                "post_id" to postInfo.postID.toString(),
                "share_scene" to "pugc",
                "pugc_scene" to "list",
                "pugc_log_id" to LogConstants.logId,
                "is_self_post" to item.isCurrentUserAuthor().toTrackValue(),
                "index" to communityFragment.indexOfItem(item) + 1,
                "feed_scene" to communityFragment.getFeedScene()
            )) {
                if (value != null) {
                    shareEvent.params.put(key, value)
                }
            }
            EventLogger.trackEvent(communityFragment, shareEvent)
        } else if (it == BottomOptionItems.deleteItem) {
            val deleteEvent = EventBuilder.create("pugc_delete_click")
            for ((key, value) in arrayOf<Pair<String, Any?>>(
                "post_id" to postInfo.postID.toString(),
                "log_id" to LogConstants.logId
            )) {
                if (value != null) {
                    deleteEvent.params.put(key, value)
                }
            }
            EventLogger.trackEvent(communityFragment, deleteEvent)
            // The options sheet is dismissed before the fragment's activity is checked, so it
            // closes even when no confirmation can be shown.
            communityFragment.moreOptionFragment?.dismiss()
            // A fragment without an activity stops here after logging, and no delete dialog
            // appears.
            val activity = communityFragment.activity ?: return
            // The left button gets AlertDismissAction. Only the right button receives this action,
            // through DeletePostDialogAction, so postInfo and the fragment reach the delete step
            // from there.
            AlertCenterDialog(activity)
                .setTitle(getResString(R.string.community_delete_post))
                .setLeftButton(
                    getResString(R.string.flutter_cancel),
                    AlertDismissAction
                )
                .setRightButton(
                    getResString(R.string.ui_standard_delete),
                    DeletePostDialogAction(activity, this)
                )
                .show()
        } else if (it == BottomOptionItems.convertPublicPostItem) {
            // convertPublicPostItem passes false and convertPrivatePostItem passes true as the
            // second argument of updatePostStatus.
            communityFragment.updatePostStatus(item, false)
        } else if (it == BottomOptionItems.convertPrivatePostItem) {
            communityFragment.updatePostStatus(item, true)
        }
    }
}
