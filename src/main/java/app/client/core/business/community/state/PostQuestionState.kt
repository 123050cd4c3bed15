package app.client.core.business.community.state

import com.airbnb.mvrx.MavericksState
import com.melsatro.pribelor.proto.api.CommercePoints.GetPostCostPointListResp

/**
 * The post-question page's state: the reward price list and the chosen price, the coin balance,
 * and the keyboard bar flags. Nothing in the view model changes [isNewUserSpecial], so the bar shows.
 */
data class PostQuestionState(
    val isLoading: Boolean = true,
    val getPostCostResp: GetPostCostPointListResp? = null,
    val postCostPoints: Int = 0,
    val amount: Int = 0,
    val isPrivate: Boolean = false,
    val isFromTrial: Boolean = false,
    val showInputToastAfterSelect: Boolean = false,
    val isNewUserSpecial: Boolean = true,
) : MavericksState
