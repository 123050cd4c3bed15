package com.ss.android.business.account.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountValidatorTest {

    @Test
    fun emailNeedsNameAndDottedDomain() {
        assertTrue(AccountValidator.isValidEmail("a.b+c@mail.example.org"))
        assertFalse(AccountValidator.isValidEmail("a@localhost"))
        assertFalse(AccountValidator.isValidEmail("@mail.example"))
        assertFalse(AccountValidator.isValidEmail(""))
        assertFalse(AccountValidator.isValidEmail(null))
    }

    @Test
    fun passwordNeedsTwoKindsAndSixToTwentyChars() {
        assertTrue(AccountValidator.isValidPassword("abc123"))
        assertTrue(AccountValidator.isValidPassword("123456!"))
        assertFalse(AccountValidator.isValidPassword("abcdef"))
        assertFalse(AccountValidator.isValidPassword("ab12"))
        assertFalse(AccountValidator.isValidPassword("abc123".repeat(4)))
        assertFalse(AccountValidator.isValidPassword(null))
    }
}
