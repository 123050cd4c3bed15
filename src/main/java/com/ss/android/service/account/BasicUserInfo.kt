/*
 * A minimal user record built from an id, an avatar and a name; it always reports an existing
 * user.
 */
package com.ss.android.service.account

class BasicUserInfo(
    override val userId: Long,
    private val avatar: String,
    private val displayName: String?,
    grade: Int?
) : UserInfo{
    override val isNewUser: Boolean
        get() = false
    override fun getDisplayName(): String? = displayName
    override fun getAvatarUrl() = avatar
}
