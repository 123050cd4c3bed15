/*
 * Holds the presentation check that a pager guide session uses.
 */
package com.ss.android.business.guide

internal class HomeGuidePagerSession(
    val canPresent: () -> Boolean = { true },
)
