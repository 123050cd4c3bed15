/*
 * Carries a question id, a share type, and the cur and from PageInfo values as a ViewAction, and
 * either PageInfo may be null.
 */
package app.event

import app.dispatch.ViewAction
import com.welsato.common.track.PageInfo

data class ClickShareAction(
    val questionId: String,
    val shareType: String,
    val curPageInfo: PageInfo?,
    val fromPageInfo: PageInfo?
) : ViewAction
