package identity

import com.ss.android.common.applog.TeaAgent

/**
 * Ids that stand for the user when no account is signed in.
 */
object IdentityStore {
    /** The device id the app log registered, or null before it has one. */
    fun getFallbackUserId(): String? = TeaAgent.getServerDeviceId()?.takeIf { it.isNotEmpty() }
}
