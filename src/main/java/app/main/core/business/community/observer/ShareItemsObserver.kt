package app.main.core.business.community.observer

import androidx.lifecycle.Observer
import com.ss.android.business.community.detail.CommunityAnswerDetailActivity2
import com.ss.android.business.community.dialog.process.ShareItemProcessor
import com.welsato.common.track.LogParams
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.Comment

/** A loaded answer gets the share processor its option sheet's share row uses (with its first picture). */
class ShareItemsObserver(private val activity: CommunityAnswerDetailActivity2) : Observer<Comment?> {
    override fun onChanged(value: Comment?) {
        if (value == null) return
        activity.shareProcessor?.release()
        activity.shareProcessor = ShareItemProcessor(
            activity.bottomOptionFragment,
            value.postID,
            null,
            value.commentImgList?.firstOrNull(),
            LogParams().put("share_scene", "pugc").put("pugc_scene", "answer_detail"),
            activity
        )
    }
}
