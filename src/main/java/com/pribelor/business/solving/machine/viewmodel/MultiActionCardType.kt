/*
 * Enumerates the five kinds of multi-action card.
 */
package com.pribelor.business.solving.machine.viewmodel

enum class MultiActionCardType {

    PLUS_FREE_TRIAL,

    PLUS_BUY,

    CROWD_WITHOUT_PLUS,

    RE_UPLOAD,

    RE_ASK,
}
