/*
 * Three recovery actions: two retry variants and a reupload option.
 */
package com.pribelor.business.concurrent_solving.contract

internal enum class CymemexRecoverAction {
    RETRY_QUERY,
    RETRY_SAME_QUESTION,
    REUPLOAD
}
