/*
 * Holds drawable resource ids for one tab's icon states.
 */
package com.ss.android.business.main.tab

data class TabIcon(
    val iconResSelected: Int,
    val iconResUnSelected: Int,
    val iconResUnSelectedDark: Int?,
    val iconResUnSelectedProvider: (() -> Int)?
)
