package com.ss.android.business.intelligence

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivationManagerTest {

    @Test
    fun theInvitationCodeIsKeptAndAFailedBindGivesNoCode() = runBlocking {
        ActivationManager.appsFlyerEnabled = false
        ActivationManager.handleAppsFlyerCode("INVITE42")
        assertEquals("INVITE42", ActivationManager.invitationCode)

        // Nothing answers at the RPC base URL on this machine, so the call fails as RpcException.
        assertNull(ActivationManager.bindActivationResult("INVITE42", skip = false))
    }
}
