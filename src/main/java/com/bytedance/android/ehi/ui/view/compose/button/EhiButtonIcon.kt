/*
 * Holds a vector image together with a start padding that defaults to zero dp.
 */
package com.bytedance.android.ehi.ui.view.compose.button

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class EhiButtonIcon(
    val vector: ImageVector,
    val startPadding: Dp = 0.dp,
)
