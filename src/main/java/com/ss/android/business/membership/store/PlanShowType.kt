/*
 * Plan display kinds, each paired with a fixed integer code.
 */
package com.ss.android.business.membership.store

import androidx.annotation.Keep

@Keep
enum class PlanShowType(val code: Int) {
    PlanShowType_Unknown(0),
    PlanShowType_PerTicket(1),
    PlanShowType_PerMonth(2)
}
