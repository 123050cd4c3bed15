package com.ss.commonbusiness.context.mvRx

import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.withState

/**
 * A controller that builds its models from [viewModel]'s current state; it builds nothing once
 * the fragment's view is gone or the fragment is being removed.
 */
fun <S : MavericksState, A : MavericksViewModel<S>> BaseMvRxFragment.simpleController(
    viewModel: A,
    buildModels: EpoxyController.(state: S) -> Unit
) = MvRxEpoxyController {
    if (view == null || isRemoving) return@MvRxEpoxyController
    withState(viewModel) { state -> buildModels(state) }
}
