package app.core.community.data.user.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import base.core.account.provider.user.UserSnapshot
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY

/**
 * A community user as the account's user database keeps it, one row per user id, with the first
 * of the user's latest badges.
 */
@Entity(tableName = "User")
data class CommunityUserInfo(
    @PrimaryKey @ColumnInfo(name = "uid") val userId: Long,
    @ColumnInfo(name = "user_name") val userName: String,
    @ColumnInfo(name = "photo") val photo: String,
    @ColumnInfo(name = "grade") val grade: Int,
    @ColumnInfo(name = "vip_type") val vipType: Int,
    @ColumnInfo(name = "badge_level") val badgeLevel: Int,
    @ColumnInfo(name = "badge_icon") val badgeIcon: String,
) {
    fun toUserInfo() = UserSnapshot(userId, photo, userName, grade, vipType, badgeLevel, badgeIcon)

    companion object {
        /** Missing fields become "" or 0, and only the first badge is kept. */
        fun from(user: PB_H_EI_COMMUNITY.CommunityUserInfo) = CommunityUserInfo(
            user.userID,
            user.userName ?: "",
            user.photo ?: "",
            user.grade,
            user.vipType,
            user.latestBadgeList?.firstOrNull()?.level?.toInt() ?: 0,
            user.latestBadgeList?.firstOrNull()?.iconSmall ?: ""
        )
    }
}
