package app.shared.ui.widget.toast

import android.app.Activity

/**
 * Where and how long a page's toast shows: the page, its gravity, horizontal and vertical margins,
 * x and y offsets in dp, and its length.
 */
class ToastHelper(
    val activity: Activity,
    val gravity: Int,
    val horizontalMargin: Float,
    val verticalMargin: Float,
    val xOffset: Float,
    val yOffset: Float,
    val duration: Int
)
