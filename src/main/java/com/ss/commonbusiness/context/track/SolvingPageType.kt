package com.ss.commonbusiness.context.track

/** Who solved a question, as the "solving_by" event parameter reports it. */
enum class SolvingPageType(val value: String) {
    MACHINE("machine"),
}
