/*
 * Base MVI view model. It holds a state flow seeded from createInitialState and a shared flow of
 * one-off UI events, and subclasses receive view actions through handleAction.
 */
package com.ss.commonbusiness.context.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.dispatch.UiEvent
import app.dispatch.ViewAction

abstract class BaseMVIViewModel<UI_STATE> : ViewModel() {

    /**
     * Lazy, so createInitialState runs when any state property is first read, not in the
     * constructor.
     */
    val innerUIState: MutableStateFlow<UI_STATE> by lazy {
        MutableStateFlow(
            createInitialState()
        )
    }
    val innerUiState: MutableStateFlow<UI_STATE>
        get() = innerUIState
    val uiState: StateFlow<UI_STATE> by lazy { innerUIState.asStateFlow() }

    /**
     * Has no replay or buffer, so an event emitted while nothing collects is lost.
     */
    private val innerUIEvent: MutableSharedFlow<UiEvent> by lazy { MutableSharedFlow() }
    val uiEvent: SharedFlow<UiEvent> by lazy { innerUIEvent.asSharedFlow() }

    /**
     * 创建初始状态
     */
    abstract fun createInitialState(): UI_STATE

    abstract fun handleAction(action: ViewAction)

    /**
     * 自动发送 UI 事件
     */
    fun autoEmitEvent(event: UiEvent) {
        // Launched so callers need not suspend; the emit is cancelled once the view model is
        // cleared.
        viewModelScope.launch {
            innerUIEvent.emit(event)
        }
    }
}
