/*
 * When run, sends EmptyAction through the input holder's callback, or does nothing if that
 * callback is null.
 */
package com.quanotec.business.query.mainpage.uilayer.view.vh

import ui.question.UiAction

class ClearHighlightRunnable(val inputVH: QueryMainPageInputVH) : Runnable {
    override fun run() {
        inputVH.onInputChange?.invoke(UiAction.EmptyAction)
    }
}
