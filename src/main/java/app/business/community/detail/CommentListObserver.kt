package app.business.community.detail

import androidx.lifecycle.Observer
import com.ss.android.business.community.detail.CommunitySpecialDetailActivity
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.GetCommentListResp

/**
 * A comment page that arrived ends the refresh or load-more and shows the page's content.
 */
class CommentListObserver(private val activity: CommunitySpecialDetailActivity) : Observer<GetCommentListResp?> {
    override fun onChanged(value: GetCommentListResp?) {
        activity.mRefresh.finishRefresh()
        activity.mRefresh.finishLoadMore()
        activity.showContent()
    }
}
