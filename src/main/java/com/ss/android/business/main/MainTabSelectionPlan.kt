/*
 * Pairs the index of the tab to select with the indices of the tabs to hide.
 */
package com.ss.android.business.main

internal data class MainTabSelectionPlan(
    val selectedIndex: Int,
    val indicesToHide: List<Int>,
)
