package com.ss.common.ehiaccount.provider.relations

import app.core.community.data.user.model.CommunityUserInfo
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Community users kept in the account's user database and read back by id (off the main thread, as Room asks). */
@RunWith(RobolectricTestRunner::class)
class UserDatabaseTest {
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    private fun user(id: Long, name: String) = CommunityUserInfo(id, name, "https://img/$id", 9, 1, 3, "badge")

    @Test
    fun usersAreStoredReplacedByIdAndDeleted() = offMain {
        val dao = UserDatabase.getInstance().userDao()
        dao.insertAll(listOf(user(1, "Ann"), user(2, "Ben")))
        dao.insertAll(listOf(user(1, "Anna")))

        assertEquals(listOf(user(1, "Anna")), dao.loadAllByIds(listOf(1L, 3L)))
        assertEquals(emptyList<CommunityUserInfo>(), dao.loadAllByIds(emptyList()))

        dao.delete(user(2, "Ben"))
        assertEquals(listOf(user(1, "Anna")), dao.loadAllByIds(listOf(1L, 2L)))
    }
}
