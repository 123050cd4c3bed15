package shared.lib.base.feature.user.observer

import androidx.lifecycle.Observer
import com.ss.android.business.community.utils.UserInfoUtils
import com.ss.common.ehiaccount.provider.UserInfo

/**
 * Hands refreshed users to the views that UserInfoUtils bound to one of their ids.
 */
class UserInfoChangeListener(private val utils: UserInfoUtils) : Observer<List<UserInfo>> {
    override fun onChanged(value: List<UserInfo>) {
        val users = value.associateBy { it.userId }
        utils.viewCallbacks.values.forEach { (id, callback) ->
            (id as? Long)?.let { users[it] }?.let { callback.onUserGet(it) }
        }
    }
}
