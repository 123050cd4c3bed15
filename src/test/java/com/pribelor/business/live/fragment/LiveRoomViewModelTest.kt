package com.pribelor.business.live.fragment

import com.pribelor.business.live.manager.ProcessStateManager
import com.ss.common.ehiaccount.provider.TicketsProvider
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The live room's renewal tip: shown only inside the renewal window, as the seconds of paid time left. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomViewModelTest {
    @After
    fun forget() {
        ProcessStateManager.updateClassroomInfo(null)
        TicketsProvider.ticketCount = null
    }

    @Test
    fun theRenewalTipShowsOnlyInsideTheRenewalWindow() {
        // Paid time runs out at 10_000 s; the default window is the last 300 s.
        ProcessStateManager.updateClassroomInfo(PB_TUTORPRO.TutorProClassroom().apply { classExpireTime = 10_000 })
        TicketsProvider.ticketCount = 2
        val viewModel = LiveRoomViewModel()

        viewModel.updateSubscribeTip(9_000)
        assertEquals(-1, viewModel.getTipType().value)

        viewModel.updateSubscribeTip(9_880)
        assertEquals(120, viewModel.getTipType().value)

        // Once the student agreed to be charged again there is nothing to ask.
        ProcessStateManager.updateClassroomInfo(PB_TUTORPRO.TutorProClassroom().apply {
            classExpireTime = 10_000; isRechargeAgreed = true
        })
        viewModel.updateSubscribeTip(9_880)
        assertEquals(-1, viewModel.getTipType().value)
    }
}
