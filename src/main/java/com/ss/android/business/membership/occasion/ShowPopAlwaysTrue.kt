package com.ss.android.business.membership.occasion

/**
 * Show check for unguarded popups; it always returns true.
 */
internal val ShowPopAlwaysTrue: () -> Boolean = {
    true
}
