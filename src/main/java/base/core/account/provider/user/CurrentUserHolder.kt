package base.core.account.provider.user

import com.ss.common.ehiaccount.provider.AccountProvider
import com.ss.common.ehiaccount.provider.EquityProvider
import com.ss.common.ehiaccount.provider.UserInfo

/**
 * The signed-in user as the account holds it (null when signed out), and whether that user has
 * Plus equity.
 */
object CurrentUserHolder {
    val currentUser: UserInfo?
        get() = AccountProvider.getCurrentUser()?.let {
            UserSnapshot(it.userId, it.getAvatarUrl(), it.getDisplayName().orEmpty(), it.grade)
        }

    val flag: Boolean
        get() = EquityProvider.isEquityAvailable()
}
