/*
 * Result of classifyDirection: still within slop, mainly downward, or anything else.
 */
package com.ss.android.business.homepagev2.mvi

internal enum class HomeAskGestureDirection {
    PENDING,
    DOWNWARD,
    PASS_THROUGH,
}
