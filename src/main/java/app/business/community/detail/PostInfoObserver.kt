package app.business.community.detail

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.ss.android.business.community.detail.CommunitySpecialDetailActivity
import com.ss.android.business.community.detail.ObservePostInfoAction
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PostInfo

/**
 * The answer bar at the bottom of the post page shows only while the post takes comments; the
 * toolbar's more icon opens the option sheet for the latest post info.
 */
class PostInfoObserver(val activity: CommunitySpecialDetailActivity) : Observer<PostInfo> {
    override fun onChanged(value: PostInfo) {
        activity.mClAnswerQuestion.isVisible = value.isCanComment
        activity.mToolbar.setRightIconClick(ObservePostInfoAction(this, value))
    }
}
