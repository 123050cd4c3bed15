package com.ss.android.infrastructure.abtest

import com.ss.android.common.utility.TestBaseApplication
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The one-page onboarding experiment: a new install outside its regions stays in control, and an
 * install that entered the treatment keeps it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class OnePageOnboardingTest {

    @Test
    fun newInstallOutsideTheRegionsStaysControlUntilTreatmentWasEntered() {
        assertFalse(isBrOrVnRegion("us"))
        assertTrue(isBrOrVnRegion("BR"))

        assertFalse(shouldUseNewUserExperienceOnboarding())
        // The first launch counts as a new install, and that is kept.
        assertTrue(OnePageOnboardingPrefs.newInstallEligible)

        OnePageOnboardingPrefs.hasEnteredTreatmentOnboarding = true
        assertTrue(shouldUseNewUserExperienceOnboarding())
    }
}
