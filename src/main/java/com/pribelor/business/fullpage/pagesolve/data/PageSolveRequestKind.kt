/*
 * Lists page-solve request kinds, three of which isPageSolveRequest accepts.
 */
package com.pribelor.business.fullpage.pagesolve.data

enum class PageSolveRequestKind {
    CREATE_DEFAULT,
    FIRST_SOLVE,
    ADJUST_AREA,
    UNLOCK_DEFAULT,
    RESTORE_READ;

    /**
     * False only for FIRST_SOLVE and ADJUST_AREA.
     */
    fun isPageSolveRequest(): Boolean =
        this == CREATE_DEFAULT || this == UNLOCK_DEFAULT || this == RESTORE_READ
}
