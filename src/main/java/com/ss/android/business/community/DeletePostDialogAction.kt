/*
 * Handles confirming a post deletion from a dialog: it dismisses the dialog, sends a delete
 * request for the post on the IO dispatcher, then reacts on the main thread. A zero error code
 * records the post ID with CommunityObserverService, shows a success message and logs a
 * pugc_delete event. A failed call or a nonzero code shows a failure dialog. The coroutine runs in
 * the fragment's lifecycleScope, so it is cancelled with that lifecycle.
 */
package com.ss.android.business.community

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.welsato.common.track.EventLogger
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import com.ss.android.business.community.service.CommunityObserverService
import com.ss.android.ui_standard.dialog.AlertCenterDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.main.widget.dialog.helper.DialogHelper
import com.renvenia.android.h.intelligence.R
import com.welsato.h.service.proto.Pb_I_Service
import shared.core.base.context.feedback.showGreenSuccess
import shared.core.common.track.session.LogConstants
import com.welsato.common.track.TrackEvent as EventBuilder

internal class DeletePostDialogAction(private val activity: FragmentActivity, private val moreClick: OnMoreClickAction) : (AlertCenterDialog) -> Unit {
    override fun invoke(dialog: AlertCenterDialog) {
        dialog.dismiss()
        moreClick.fragment.lifecycleScope.launch(Dispatchers.Main) {
            // The network call runs off the main thread, and runCatching turns any exception into
            // a null response.
            val response = withContext(Dispatchers.IO) {
                val request = PB_H_EI_COMMUNITY.DeletePostReq().apply {
                    postID = moreClick.postInfo.postID
                }
                val response = runCatching { Pb_I_Service.deletePostSync(request) }
                response.getOrNull()
            }
            response?.let {
                if (response.baseResp.error.code == 0) {
                    CommunityObserverService.addJoinedPostId(moreClick.postInfo.postID)
                    moreClick.fragment.showGreenSuccess(moreClick.fragment.resources.getString(R.string.community_delete_success))
                    val page: CommunityContentFragment? = moreClick.fragment
                    // The event parameters are the post ID converted to a string and the session's
                    // current log ID.
                    val pairs = arrayOf<Pair<String, Any?>>(
                        Pair("post_id", moreClick.postInfo.postID.toString()),
                        Pair("log_id", LogConstants.logId)
                    )
                    val event = EventBuilder.create("pugc_delete")
                    // Only non-null values are attached to the event
                    for (pair in pairs) {
                        val key = pair.first
                        val value = pair.second
                        if (value != null) {
                            event.params[key] = value
                        }
                    }
                    // With a page, the event is tracked against it; otherwise it is reported
                    // without one.
                    if (page != null) {
                        EventLogger.trackEvent(page, event)
                    } else {
                        EventLogger.reportEvent(event)
                    }
                    Unit
                } else {
                    DialogHelper.create(activity).show(moreClick.fragment.getString(R.string.community_delete_fail))
                }
            } ?: run {
                DialogHelper.create(activity).show(moreClick.fragment.getString(R.string.community_delete_fail))
            }
        }
    }
}
