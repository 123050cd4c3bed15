/*
 * Payment stages, declared in order from NONE through CREATE_ORDER, IAP and CHECK_ORDER to FINISH.
 */
package com.ss.android.service.interpay.data

enum class EhiPayState {
    NONE,
    CREATE_ORDER,
    IAP,
    CHECK_ORDER,
    FINISH;
}
