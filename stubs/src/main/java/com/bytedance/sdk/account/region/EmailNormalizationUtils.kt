// Stand-in for the account (sign-in) SDK's e-mail helper (outside SDK, not served by any
// registry): an e-mail address in the one form accounts are looked up by.
package com.bytedance.sdk.account.region

import java.util.Locale

class EmailNormalizationUtils {
    fun getNormalizedEmail(email: String): String = email.trim().lowercase(Locale.ROOT)
}
