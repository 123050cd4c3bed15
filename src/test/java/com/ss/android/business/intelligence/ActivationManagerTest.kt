package com.ss.android.business.intelligence

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivationManagerTest {
    // The code is kept for the process: later tests start without one.
    @After
    fun forgetTheCode() {
        ActivationManager.invitationCode = ""
    }

    @Test
    fun theInvitationCodeIsKeptAndAFailedBindGivesNoCode() = runBlocking {
        ActivationManager.appsFlyerEnabled = false
        ActivationManager.handleAppsFlyerCode("INVITE42")
        assertEquals("INVITE42", ActivationManager.invitationCode)

        // Nothing answers at the RPC base URL on this machine, so the call fails as RpcException.
        assertNull(ActivationManager.bindActivationResult("INVITE42", skip = false))
    }
}
