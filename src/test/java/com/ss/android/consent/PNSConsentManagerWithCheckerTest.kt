package com.ss.android.consent

import com.ss.android.service.consent.IConsentService.ConsentStatusEnum
import consent.ConsentServiceHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The consent service the registry hands out: outside the regions that need a consent check, a choice is reported at once. */
@RunWith(RobolectricTestRunner::class)
class PNSConsentManagerWithCheckerTest {

    @Test
    fun aChoiceIsReportedAtOnceAndOnlyTheLastFiveAreKept() {
        val service = ConsentServiceHolder.service
        assertEquals(PNSConsentManagerWithChecker::class.java, service.javaClass)

        repeat(5) { service.updateConsentStatus(ConsentStatusEnum.REJECT, "settings", false) }
        service.updateConsentStatus(ConsentStatusEnum.APPROVE, "settings", false)

        assertEquals(listOf("REJECT", "REJECT", "REJECT", "REJECT", "APPROVE"), service.getConsentStatusRecord().map { it.first })
    }
}
