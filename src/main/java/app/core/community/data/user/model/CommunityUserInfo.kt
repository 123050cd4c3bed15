package app.core.community.data.user.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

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
)
