/*
 * Lists the outcomes resolveGroup returns, keeping NOT_ENROLLED distinct from UNKNOWN.
 */
package com.ss.android.infrastructure.abtest

object PhotoMemoryPipelineExperiment {
    enum class Group {
        CONTROL,
        TREATMENT,
        NOT_ENROLLED,
        UNKNOWN,
    }
}
