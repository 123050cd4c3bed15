package base.core.account.provider.user

import com.ss.common.ehiaccount.provider.UserInfo

/**
 * A user as the community shows one: id, avatar, nickname, grade, member category (its vip type)
 * and the first of the user's latest badges.
 */
data class UserSnapshot(
    override val userId: Long,
    override val avatar: String,
    override val nickName: String,
    val grade: Int?,
    val category: Int = 0,
    override val badgeLevel: Int = 0,
    override val badgeIcon: String = "",
) : UserInfo {
    override fun gradeString(): String = when (grade) {
        null, 0 -> ""
        99 -> UserInfo.getGradeString()
        else -> grade.toString()
    }

    override val vipType: Int get() = category
    override val stuGrade: Int? get() = grade
    override val mobile: String get() = ""
    override val email: String get() = ""
    override val isHasBadge: Boolean get() = badgeLevel > 0
    override val isVip: Boolean get() = category > 0
    override val isNewUser: Boolean get() = false
}
