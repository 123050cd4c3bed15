package app.common.base.storage.user

import com.ss.common.ehiaccount.provider.AccountProvider

/** The signed-in user, as the account provider knows them. */
object UserCache {
    /** The signed-in user's id, null while nobody is signed in. */
    val uid: String?
        get() = AccountProvider.getCurrentUser()?.userId?.toString()
}
