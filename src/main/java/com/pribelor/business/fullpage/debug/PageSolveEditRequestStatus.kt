/*
 * Request log statuses: REQUESTING, STREAMING, then FINISH, ERROR or CANCEL.
 */
package com.pribelor.business.fullpage.debug

enum class PageSolveEditRequestStatus {
    REQUESTING,
    STREAMING,
    FINISH,
    ERROR,
    CANCEL
}
