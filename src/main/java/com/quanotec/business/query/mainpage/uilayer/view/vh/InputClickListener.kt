/*
 * Turns a tap on the input area into a ClickInputAction that carries the input container's
 * vertical position on screen.
 */
package com.quanotec.business.query.mainpage.uilayer.view.vh

import android.view.View
import com.ss.android.common.utility.extension.safeRun
import app.dispatch.ViewAction
import ui.question.UiAction

class InputClickListener(
    val reduce: (ViewAction) -> Unit,
    val inputVH: QueryMainPageInputVH,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // vertical screen position of the input container, 0 if it can't be read
        val top = safeRun({
            val location = IntArray(2)
            inputVH.binding.gradientLayout.getLocationOnScreen(location)
            // Index 1 of the array filled by getLocationOnScreen holds the y coordinate in pixels.
            location[1]
        }, null) ?: 0
        reduce(UiAction.ClickInputAction(top))
    }
}
