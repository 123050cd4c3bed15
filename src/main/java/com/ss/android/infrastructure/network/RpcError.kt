/*
 * Pairs RPC error codes with string resource ids for their messages; OK uses 0 for both.
 */
package com.ss.android.infrastructure.network

import com.renvenia.android.h.intelligence.R

enum class RpcError(val code: Int, val messageId: Int) {
    OK(0, 0),
    DEFAULT(-1, R.string.gauth_tutor_connection_unstable),
    CHECK_IN_OVER(100207, R.string.infrastructure_error_check_in_over),
    ALREADY_CHECKED_IN(100206, R.string.infrastructure_error_already_checked_in);

    companion object
}
