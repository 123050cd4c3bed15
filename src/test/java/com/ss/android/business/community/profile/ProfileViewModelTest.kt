package com.ss.android.business.community.profile

import com.ss.android.business.community.CommunityServer.Companion.idleUntil
import com.ss.android.business.ticket.withBackend
import com.ss.common.ehiaccount.provider.relations.BlockUserRepository
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import com.welsato.h.service.proto.Pb_I_Service
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile's block option blocks the user; an unblock the server accepts lifts it, one it refuses keeps the block. */
@RunWith(RobolectricTestRunner::class)
class ProfileViewModelTest {
    @After
    fun forgetBlocks() = BlockUserRepository.getBlockUserIds().clear()

    @Test
    fun blockAndUnblockUser() = withBackend { backend ->
        val model = ProfileViewModel()
        model.blockUser(31L)
        idleUntil { model.blockState.value != null }
        assertEquals(31L, (backend.stored("/ehi/community/block/user").single() as PB_H_EI_COMMUNITY.BlockUserReq).blockUserID)
        assertTrue(model.blockState.value!! && BlockUserRepository.isBlocked(31L))

        model.unblockUser(31L)
        idleUntil { model.unblockState.value == true }
        assertEquals(false, BlockUserRepository.isBlocked(31L))

        // Blocked again, then unblocked elsewhere: the server refuses this unblock and the block stays here.
        model.blockUser(31L)
        idleUntil { BlockUserRepository.isBlocked(31L) }
        Pb_I_Service.unBlockUserSync(PB_H_EI_COMMUNITY.UnBlockUserReq().apply { blockUserID = 31L })
        model.unblockUser(31L)
        idleUntil { model.unblockState.value == false }
        assertTrue(BlockUserRepository.isBlocked(31L))
    }
}
