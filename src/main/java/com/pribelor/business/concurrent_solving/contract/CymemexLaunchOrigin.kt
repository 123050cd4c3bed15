/*
 * Two launch origins, separating a direct tutor start from an existing question.
 */
package com.pribelor.business.concurrent_solving.contract

internal enum class CymemexLaunchOrigin {
    DIRECT_TUTOR,
    EXISTING_QUESTION
}
