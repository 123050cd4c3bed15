package shared.business.app.module.community.profile

import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.profile.BadgeListActivity
import com.ss.common.ehiaccount.provider.UserInfo
import com.ss.android.business.community.utils.UserCallback as UserInfoCallback

/**
 * Shows the loaded user's name as the title of another user's badge page.
 */
class UserCallback(private val activity: BadgeListActivity) : UserInfoCallback {
    override fun onUserGet(user: UserInfo) {
        activity.findViewById<TextView>(R.id.badge_title).text = user.nickName
    }

    override fun onUsersGet(users: List<UserInfo>) {
        users.firstOrNull()?.let { onUserGet(it) }
    }
}
