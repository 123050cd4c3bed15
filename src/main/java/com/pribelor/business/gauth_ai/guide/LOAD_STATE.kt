package com.pribelor.business.gauth_ai.guide

/** Where a Gauth AI page's request stands: not sent, in flight, answered, or failed. */
enum class LOAD_STATE {
    IDLE,
    LOADING,
    SUCCEED,
    ERROR,
}
