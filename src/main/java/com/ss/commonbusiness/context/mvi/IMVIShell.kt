/*
 * Connects a view model to its view: the shell creates and stores the view, then feeds it the view
 * model's states and events. Each state goes to updateState and then to the bound view's render.
 * Events are routed by type to the tracking, dialog, toast and loading handlers, and any other
 * event goes to handleCustomEvent and then to the view. User actions pass through interceptAction
 * before reaching the view model. States and other events that arrive before setView reach no
 * view.
 */
package com.ss.commonbusiness.context.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import kotlinx.coroutines.launch
import app.dialog.EventCallback
import event.CardDisplayType
import event.CopilotLoadingEvent
import event.EventData
import events.EventBuilder
import loading.LoadingUIEventHandler
import teldalix.listeners.ApplogListener
import ui.toast.ToastUIEventHandler

interface IMVIShell<UI_STATE, VIEW : MVIView<UI_STATE>, VIEW_MODEL : BaseMVIViewModel<UI_STATE>> {

    val viewModelOrNull: VIEW_MODEL?

    val viewModel: VIEW_MODEL

    val boundView: VIEW?

    fun setView(view: VIEW)

    val loadingHandler: LoadingUIEventHandler

    val toastHandler: ToastUIEventHandler

    val dialogHandler: EventCallback

    val eventTrackerHandler: ApplogListener

    fun updateState(state: UI_STATE)

    fun handleCustomEvent(event: UiEvent): Boolean

    fun interceptAction(uiAction: ViewAction): Boolean

    fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        uiAction: (ViewAction) -> Unit,
    ): MVIView<UI_STATE>

    /**
     * Starts one coroutine per flow in the given scope, so both collections stop when that
     * lifecycle scope is cancelled.
     */
    fun bindViewAndViewModel(lifecycleScope: LifecycleCoroutineScope, viewModel: VIEW_MODEL) {
        lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                updateState(state)
                boundView?.render(state)
            }
        }

        lifecycleScope.launch {
            viewModel.uiEvent.collect { event ->
                when (event) {
                    is EventBuilder -> {
                        eventTrackerHandler.onEvent(event)
                    }
                    is EventData -> {
                        dialogHandler.onEvent(event)
                    }
                    is CopilotLoadingEvent -> {
                        toastHandler.handle(event)
                    }
                    is CardDisplayType -> {
                        loadingHandler.onEvent(event)
                    }
                    else -> {
                        // A custom handler that returns true consumes the event; otherwise the
                        // view receives it as an effect.
                        if (!handleCustomEvent(event)) {
                            boundView?.handleEffect(event)
                        }
                    }
                }
            }
        }
    }

    fun dispatchUiAction(uiAction: ViewAction) {
        // Returning true from interceptAction drops the action, and while the view model is not
        // available the action is dropped too.
        if (interceptAction(uiAction)) {
            return
        }
        viewModelOrNull?.handleAction(uiAction)
    }

    fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        reduce: (ViewAction) -> Unit,
    ): View {
        val view = createView(inflater, container, reduce)
        // createView must return a VIEW, since the result is stored here as the bound view.
        setView(view as VIEW)

        return view.rootView
    }
}
