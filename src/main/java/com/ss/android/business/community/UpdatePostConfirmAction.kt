/*
 * Carries out a post visibility change once its AlertCenterDialog button is pressed. The dialog is
 * dismissed, then a coroutine on the fragment's lifecycleScope sends an UpdatePostReq on the IO
 * dispatcher and returns to Main to handle the reply. On failure a network error is shown. On
 * success the title is shown as a green success message, a status-change event is logged, and the
 * matching entry in the fragment's postContentList is replaced and pushed to its adapter as a
 * partial update.
 */
package com.ss.android.business.community

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.welsato.common.track.EventLogger
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PostVisibilityStatus
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.UpdatePostReq
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.ss.android.ui_standard.dialog.AlertCenterDialog

import api.response.isSuccess
import app.core.main.widget.dialog.helper.DialogHelper
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.toTrackValue
import com.welsato.h.service.proto.Pb_I_Service
import shared.core.base.context.feedback.showGreenSuccess
import shared.core.common.track.session.LogConstants
import com.welsato.common.track.TrackEvent as EventBuilder

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpdatePostConfirmAction(
    private val activity: FragmentActivity,
    private val communityFragment: CommunityContentFragment,
    private val title: String,
    private val postId: Long,
    private val toStatus: Ref.ObjectRef<PostVisibilityStatus>,
    private val toPrivate: Boolean,
) : (AlertCenterDialog) -> Unit {
    override fun invoke(it: AlertCenterDialog) {
        it.dismiss()
        communityFragment.lifecycleScope.launch(Dispatchers.Main) {
            val response = withContext(Dispatchers.IO) {
                UpdatePostReq().apply {
                    postID = postId
                    postVisibilityStatus = toStatus.element.value
                }.runCatching {
                    Pb_I_Service.updatePostSync(this)
                }.getOrNull()
            }
            // A missing response or an unchecked result shows the network error and stops
            val failed = response?.let { resp ->
                (!resp.baseResp.isSuccess()).also { failed ->
                    if (failed) DialogHelper.create(activity).showError(communityFragment.getString(R.string.ui_standard_network_exception))
                }
            } ?: run {
                DialogHelper.create(activity).showError(communityFragment.getString(R.string.ui_standard_network_exception))
                true
            }
            if (failed) return@launch
            communityFragment.showGreenSuccess(title)
            val statusEvent = EventBuilder.create("pugc_status_change")
            for ((key, value) in arrayOf<Pair<String, Any?>>(
                "post_id" to postId.toString(),
                "log_id" to LogConstants.logId,
                "is_private" to (!toPrivate).toTrackValue()
            )) {
                // Null values are left out of the event
                if (value != null) {
                    statusEvent.params.put(key, value)
                }
            }
            EventLogger.trackEvent(communityFragment, statusEvent)
            // indexOfFirst gives -1 when no entry has this post id, for example when the list no
            // longer holds it, and the bound check below then ends the update.
            val position = communityFragment.postContentList.indexOfFirst {
                it.postInfo?.postID == postId
            }
            if (position < 0 || position >= communityFragment.postContentList.size) return@launch
            val preItem = communityFragment.postContentList[position]
            // The status is written into the shared postInfo, and a new PostContentItem built
            // around it takes the old item's slot, carrying the preloaded comments stored for this
            // post id.
            preItem.postInfo?.postVisibilityStatus = toStatus.element.value
            communityFragment.postContentList[position] = PostContentItem(
                preItem.postInfo,
                preItem.callback,
                preItem.userInfoUtils,
                preItem.top,
                preItem.logId,
                communityFragment.preLoadCommentMap[preItem.postInfo?.postID],
                feedType = communityFragment.getFeedType()
            )
            communityFragment.dataAdapter.updateItems(
                communityFragment.postContentList,
                UpdateDataMode.PartUpdate
            )
        }
    }
}
