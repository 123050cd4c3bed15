/*
 * Lists three page-question solve actions: a first solve and two area-adjust variants.
 */
package com.pribelor.business.fullpage.pagesolve.data

enum class PageQuestionSolveAction {
    FIRST_SOLVE,
    ADJUST_AREA,
    LEGACY_ADJUST_AREA
}
