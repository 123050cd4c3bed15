package app.main.core.business.community.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ss.android.business.community.dialog.BottomOptionItems
import com.ss.android.service.account.AccountServiceProxy
import com.ss.android.ui_standard.bottomsheet.BottomOptionFragment
import com.ss.common.ehiaccount.provider.UserInfo
import com.ss.common.ehiaccount.provider.relations.UserInfoRepository
import com.ss.commonbusiness.context.load.CommonLoadState
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.Comment
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.GetPostCommentReq
import com.welsato.h.service.proto.Pb_I_Service
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import router.RouteBuilder

/**
 * The answer detail page's data: its load state, the answer fetched by post and answer id, the
 * answer's author, the rows of its option sheet and the answer its share row shares.
 */
class CommunityCommentViewModel : ViewModel() {
    private val pageState = MutableLiveData<CommonLoadState>()
    private val shareItems = MutableLiveData<Comment?>()
    val authorInfo = MutableLiveData<UserInfo?>()

    /** The writer of the answer's post, as the page was opened with it. */
    var postUserId = 0L

    fun getPageState(): MutableLiveData<CommonLoadState> = pageState

    fun getShareItems(): LiveData<Comment?> = shareItems

    /** The answer, or null when the request fails or the server answers an error. */
    suspend fun fetchCommentDetail(postId: Long, commentId: Long): Comment? {
        val comment = withContext(Dispatchers.IO) {
            runCatching {
                Pb_I_Service.getPostCommentSync(GetPostCommentReq().apply {
                    this.postID = postId
                    this.commentID = commentId
                })
            }.getOrNull()?.takeIf { it.baseResp?.error?.code == 0 }?.comment
        }
        shareItems.postValue(comment)
        return comment
    }

    suspend fun loadAuthorInfo(comment: Comment) {
        authorInfo.postValue(UserInfoRepository.getUserInfo(comment.userID, true))
    }

    /**
     * Share for everyone; someone else's answer can be reported, and the post's writer may turn
     * another writer's best answer (not one the writer picked, type 2) back to unresolved.
     */
    suspend fun loadReportOptions(comment: Comment): List<BottomOptionFragment.OptionItem> {
        val options = arrayListOf(BottomOptionItems.shareItem)
        if (!isOwner(comment.userID)) {
            options.add(BottomOptionItems.reportAnswerItem)
            val extra = comment.commentExtra
            if (extra != null && extra.isBestAnswer && isSelfPost() && extra.answerType != 2) {
                options.add(BottomOptionItems.convertUnresolvedItem)
            }
        }
        return options
    }

    fun isSelfPost(): Boolean = isOwner(postUserId)

    private fun isOwner(userId: Long): Boolean =
        AccountServiceProxy.instance.isLogin && AccountServiceProxy.instance.userInfo?.userId == userId

    /** Opens the answer's picture ([url], or [originUrl] when it has no sized address). */
    fun previewImage(activity: Activity, originUrl: String, url: String?) {
        val route = RouteBuilder.buildRoute(activity, "pribelor://image_preview_page")
        route.intent.putExtra("imageList", arrayListOf(url ?: originUrl))
        route.open()
    }
}
