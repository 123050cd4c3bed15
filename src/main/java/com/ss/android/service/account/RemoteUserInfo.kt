/*
 * A user record built from server data; a missing avatar URL becomes an empty string, and grade is
 * read by GradeFormatter.
 */
package com.ss.android.service.account

class RemoteUserInfo(
    override val userId: Long,
    private val newUser: Boolean,
    private val nickname: String?,
    private val displayName: String?,
    val grade: Int?,
    private val avatarUrl: String?
) : UserInfo {
    override fun getDisplayName(): String? = displayName
    override val isNewUser: Boolean
        get() = newUser
    override fun getAvatarUrl(): String = avatarUrl ?: ""
}
