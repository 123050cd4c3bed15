/*
 * An enum of eleven constants that carries no fields or methods.
 */
package com.pribelor.business.solving.legacy.util

enum class ChatNetType {
    none,
    ocrRight,
    orcWrong,
    gradle,
    saveuserInfo,
    invitateTask,
    invitateTaskSuccessReport,
    invitateTaskHideReport,
    feedback,
    editOcrDone,
    pollingMsg,
}
