/*
 * A closed set of sign-in records: an email record compared by its account, plus two singleton
 * markers.
 */
package com.ss.android.service.account

sealed class SignInInfo {
    class EmailSignInInfo(val account: String? = null) : SignInInfo() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EmailSignInInfo) return false

            if (account != other.account) return false

            return true
        }

        /**
         * A null account hashes to 0, and two records with null accounts are equal.
         */
        override fun hashCode(): Int {
            return account?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "EMail(account=$account)"
        }
    }

    object DefaultSignInInfo : SignInInfo()
    object EmptySignInInfo : SignInInfo()
}
