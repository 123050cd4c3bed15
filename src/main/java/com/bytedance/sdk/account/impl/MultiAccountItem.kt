/*
 * Holds one logged-in account as uid, session id and login domain, and converts it to and from a
 * comma-joined text form. toString writes the three fields joined by commas, and instance parses
 * that form back.
 */
package com.bytedance.sdk.account.impl

data class MultiAccountItem(val uid: String, val sessionId: String, val loginDomain: String) {

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other is MultiAccountItem) {
            uid == other.uid && sessionId == other.sessionId && loginDomain == other.loginDomain
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Hashes only uid, which stays consistent with equals because equal items always share a
        // uid.
        return uid.hashCode()
    }

    fun isValid(): Boolean {
        return uid.isNotEmpty() && sessionId.isNotEmpty() &&
                (loginDomain.isNotEmpty() || loginDomain == "null")
    }

    override fun toString(): String {
        return "$uid,$sessionId,$loginDomain"
    }

    companion object {

        fun instance(inputString: String): MultiAccountItem? {
            val accountStrs = inputString.split(",")
            // Any field containing a comma yields more than three parts, so the text is rejected
            // and null is returned.
            return if (accountStrs.size == 3) {
                MultiAccountItem(accountStrs[0], accountStrs[1], accountStrs[2])
            } else {
                null
            }
        }
    }
}
