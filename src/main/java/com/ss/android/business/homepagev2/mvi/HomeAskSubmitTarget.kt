/*
 * Where an ask submission goes; the resolver pairs NONE with the HIDDEN mode.
 */
package com.ss.android.business.homepagev2.mvi

internal enum class HomeAskSubmitTarget {
    NONE,
    TEXT_SEARCH,
    AI_TUTOR_THREAD,
}
