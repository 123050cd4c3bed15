package com.ss.android.service.membership

/**
 * Where a purchase that succeeded was started. The ordinal is handed on as an Int and read back
 * with values(), so the order is part of the contract.
 */
enum class PurchaseTicketSuccessType {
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
    LLM_CUSTOM_SOLVE,
    LLM_CUSTOM_RESOLVE,
    GET_ANSWER_LOCK_MASK,
    SOLUTION_PLUS_BUBBLE_BTN,
    PREMIUM_DIALOGUE_MASK,
    LIVE_TUTOR
}
