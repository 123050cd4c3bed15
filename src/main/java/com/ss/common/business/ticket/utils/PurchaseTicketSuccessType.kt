/*
 * Declares twelve constants with no fields or methods, so each value carries only its name and
 * ordinal.
 */
package com.ss.common.business.ticket.utils

enum class PurchaseTicketSuccessType {
    ASK_TUTOR_PRO,
    RENEWAL,
    EMPTY_RESULT,
    ASK_TUTOR,
    SPEED_UP_CONFIRM_POPUP,
    ASK_TUTOR_FROM_NON_PLUS,
    TUTOR_SOLVING_CARD,
    TUTOR_ENTRANCE,
    TUTOR_SOLVING_ROOM,
    GAUTHGENIUS_BUY,
    GAUTHGENIUS_REASK,
    TUTOR_TAB_ASK_NOW,
}
