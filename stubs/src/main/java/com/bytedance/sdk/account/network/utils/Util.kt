// Stand-in for the account SDK's string helper (no registry serves the SDK): where the next
// delimiter stands.
package com.bytedance.sdk.account.network.utils

object Util {
    /** The index of the first of [delimiters] in [input] from [pos] to [limit], else [limit]. */
    fun delimiterOffset(input: String, pos: Int, limit: Int, delimiters: String): Int {
        for (i in pos until limit) {
            if (delimiters.indexOf(input[i]) != -1) return i
        }
        return limit
    }
}
