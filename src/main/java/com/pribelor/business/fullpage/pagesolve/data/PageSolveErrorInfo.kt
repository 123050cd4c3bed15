package com.pribelor.business.fullpage.pagesolve.data

/**
 * Error text shown for a page solve; empty when only a title is given.
 */
data class PageSolveErrorInfo(
    val title: String? = null,
    val message: String? = null,
    val detail: String? = null,
    val extra: Any? = null
)
