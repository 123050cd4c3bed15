package com.ss.android.business.account.page

/**
 * What the verify-code page checks the code for; the page gets its ordinal. Every type but
 * [SignUp] goes through the password-reset code check.
 */
enum class WorkFlowType {
    SignUp,
    ResetPassword,
}
