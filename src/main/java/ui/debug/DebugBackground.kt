/*
 * Paints the given background color only while Compose runs in inspection mode, such as an IDE
 * preview; at runtime the modifier comes back unchanged.
 */
package ui.debug

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode

@Composable
fun Modifier.debugBackground(color: Color): Modifier =
    if (LocalInspectionMode.current) {
        this.background(color)
    } else {
        this
    }
