/*
 * Base view contract: render draws each state, handleEffect takes one-off events, reduce sends
 * user actions onward, and rootView is shown.
 */
package com.ss.commonbusiness.context.mvi

import android.view.View
import androidx.fragment.app.FragmentManager
import app.dispatch.UiEvent
import app.dispatch.ViewAction

abstract class MVIView<UI_STATE>(
    protected val fragmentManager: () -> FragmentManager,
    val reduce: (ViewAction) -> Unit
) {

    abstract fun render(state: UI_STATE)

    abstract fun handleEffect(effect: UiEvent)

    abstract val rootView: View
}
