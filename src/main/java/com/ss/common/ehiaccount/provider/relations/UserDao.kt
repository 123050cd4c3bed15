/*
 * Room data-access interface for cached community users: bulk insert, lookup by a list of uids,
 * and single-row delete, with Room generating the implementation.
 */
package com.ss.common.ehiaccount.provider.relations

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.core.community.data.user.model.CommunityUserInfo

@Dao
interface UserDao {

    /**
     * Conflicting rows are replaced wholesale rather than merged.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(users: List<CommunityUserInfo>)

    /**
     * Ids with no matching row are simply absent from the result.
     */
    @Query("SELECT * FROM User WHERE uid IN (:userIds)")
    fun loadAllByIds(userIds: List<Long>): List<CommunityUserInfo>

    @Delete
    fun delete(user: CommunityUserInfo)
}
