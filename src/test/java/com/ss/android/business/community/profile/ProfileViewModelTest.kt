package com.ss.android.business.community.profile

import com.ss.android.business.community.CommunityServer
import com.ss.android.business.community.CommunityServer.Companion.baseResp
import com.ss.android.business.community.CommunityServer.Companion.idleUntil
import com.ss.common.ehiaccount.provider.relations.BlockUserRepository
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile's block option blocks the user; an unblock the server refuses keeps the block, one it accepts lifts it. */
@RunWith(RobolectricTestRunner::class)
class ProfileViewModelTest {
    @After
    fun forgetBlocks() = BlockUserRepository.getBlockUserIds().clear()

    @Test
    fun blockAndUnblockUser() = CommunityServer().use { server ->
        val blocked = mutableListOf<Long>()
        server.on("/ehi/community/block/user", PB_H_EI_COMMUNITY.BlockUserReq::class.java) { req ->
            blocked.add(req.blockUserID)
            PB_H_EI_COMMUNITY.BlockUserResp().apply { baseResp = baseResp() }
        }
        var unblockCode = 7
        server.on("/ehi/community/unblock/user", PB_H_EI_COMMUNITY.UnBlockUserReq::class.java) {
            PB_H_EI_COMMUNITY.UnBlockUserResp().apply { baseResp = baseResp(unblockCode) }
        }
        val model = ProfileViewModel()
        model.blockUser(31L)
        idleUntil { model.blockState.value != null }
        assertEquals(listOf(31L), blocked)
        assertTrue(model.blockState.value!! && BlockUserRepository.isBlocked(31L))

        model.unblockUser(31L)
        idleUntil { model.unblockState.value != null }
        assertEquals(false, model.unblockState.value)
        assertTrue(BlockUserRepository.isBlocked(31L))

        unblockCode = 0
        model.unblockUser(31L)
        idleUntil { model.unblockState.value == true }
        assertEquals(false, BlockUserRepository.isBlocked(31L))
    }
}
