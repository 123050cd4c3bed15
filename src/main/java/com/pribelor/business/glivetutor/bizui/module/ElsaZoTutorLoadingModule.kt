/*
 * Shows and hides the live tutor loading and error view based on loading status and websocket
 * state, and reports the user's retry or exit choice back to the view model. During onBind the
 * view's retry and visibility callbacks are hooked up, and two collectors are started on the Main
 * dispatcher. One collector reacts to loading status and the other to websocket state; both change
 * the same loadingView and its visibilityTag. The view model is the only shared state, reached
 * through getViewModel() for reloads and event flows.
 */
package com.pribelor.business.glivetutor.bizui.module

import android.content.Context
import app.viewbinding.LiveTutorBinding
import com.pribelor.business.glivetutor.basecore.state.GWsState
import com.pribelor.business.glivetutor.bizui.LiveTutorLoadingData
import com.pribelor.business.glivetutor.bizui.LiveTutorLoadingStatus
import com.ss.android.common.utility.extension.ViewExtensions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger

class ElsaZoTutorLoadingModule(context: Context, binding: LiveTutorBinding) : ElsaZoTutorBaseModule(context) {
    /**
     * Kept as a public property so the nested collector classes can reach loadingView through the
     * module they hold.
     */
    val binding: LiveTutorBinding

    init {
        this.binding = binding
    }

    override fun onBind() {
        var loadingView = binding.loadingView
        // A true flag means retry. The page reloads, the tag clears and the view hides before
        // retryFlow is emitted, so a later error finds the view hidden and can show it again. A
        // false flag means exit, which only emits boardMessageFlow.
        loadingView.onRetryClick = { flag ->
            if (flag) {
                AppLogger.log("loading module on page retry.")
                AppLogger.log("loading module reload page.")
                getViewModel().reloadPage()
                loadingView.visibilityTag = null
                ViewExtensions.hide(loadingView)
                dispatchEvent {
                    getViewModel().retryFlow.emit(Unit)
                }
            } else {
                AppLogger.log("loading module on page exit.")
                dispatchEvent {
                    getViewModel().boardMessageFlow.emit(Unit)
                }
            }
        }
        // Only a change to visible forwards the error reason; hiding the view emits nothing.
        loadingView.onVisibilityChange = { isVisible, errorReason ->
            AppLogger.log("loading module on visible change:" + isVisible + ", error reason:" + errorReason + ".")
            if (isVisible) {
                dispatchEvent {
                    getViewModel().loadingViewVisibleChangeEvent.emit(errorReason)
                }
            }
        }
        // Both collectors run on Main because they change view visibility.
        subscribeEvent(Dispatchers.Main) {
            getViewModel().loadingDataFlow.collect(LoadingStatusCollector(this))
        }
        subscribeEvent(Dispatchers.Main) {
            getViewModel().tutorActionFlow.collect(WsStateCollector(this))
        }
    }

    private class LoadingStatusCollector(loadingViewModule: ElsaZoTutorLoadingModule) : FlowCollector<LiveTutorLoadingData> {
        private val loadingModule: ElsaZoTutorLoadingModule

        init {
            this.loadingModule = loadingViewModule
        }

        /**
         * INIT_ERROR always shows the view, even if it is already visible, and leaves
         * visibilityTag unchanged. API and web failures show the view only when it is hidden, so
         * the first error's tag is kept. For example, a WEB_FAIL that arrives while an
         * STATUS_API_ERROR page is showing is only logged.
         */
        override suspend fun emit(liveTutorLoadingData: LiveTutorLoadingData) {
            val loadingData = liveTutorLoadingData
            AppLogger.log("loading module receive loading status:" + loadingData)
            val loadingView = loadingModule.binding.loadingView
            if (loadingData.status != LiveTutorLoadingStatus.INIT_ERROR) {
                if (loadingData.status == LiveTutorLoadingStatus.STATUS_API_ERROR || loadingData.status == LiveTutorLoadingStatus.WEB_FAIL) {
                    if (!ViewExtensions.isVisible(loadingView)) {
                        AppLogger.log("loading view show loading error page.")
                        loadingView.visibilityTag = loadingData
                        ViewExtensions.show(loadingView)
                    } else {
                        AppLogger.log("loading view is visible, loading status " + loadingData + " no need to change ui.")
                    }
                } else {
                    AppLogger.log("loading view status:" + loadingData.status + " is not error status.")
                }
            } else {
                AppLogger.log("loading view show init error page.")
                // Passes false, the same call that the non-retryable websocket error makes.
                loadingView.updateErrorView(false)
                ViewExtensions.show(loadingView)
            }
        }

    }

    private class WsStateCollector(loadingViewModule: ElsaZoTutorLoadingModule) : FlowCollector<Pair<*, *>> {
        private val loadingModule: ElsaZoTutorLoadingModule

        init {
            this.loadingModule = loadingViewModule
        }

        override suspend fun emit(value: Pair<*, *>) {
            val stateEvent = value
            AppLogger.log("loading module receive ws state change event:" + stateEvent + ", loadingView:" + loadingModule.binding.loadingView + ".")
            val loadingView = loadingModule.binding.loadingView
            // Only the pair's second value is used; if it is not a GWsState, the cast throws
            // ClassCastException.
            val wsState = stateEvent.second as GWsState
            if (wsState is GWsState.ConnectErrorState) {
                if (ViewExtensions.isVisible(loadingView)) {
                    AppLogger.log("loading view is visible, connect error " + wsState + " no need to change ui.")
                } else {
                    // a connect error with this code cannot be retried
                    if (wsState.code == 1070002) {
                        AppLogger.log("loading view show websocket can not retry page.")
                        loadingView.updateErrorView(false)
                    }
                    // Reached for every connect error while the view is hidden, including the
                    // non-retryable code after its error view is updated. The state is stored as
                    // the tag.
                    AppLogger.log("loading view show websocket retry page.")
                    loadingView.visibilityTag = wsState
                    ViewExtensions.show(loadingView)
                }
            } else {
                AppLogger.log("loading view status:" + wsState + " is not connect error.")
                // Only Idle and Connected hide the view and clear its tag; other non-error states
                // leave the view as it is.
                if (wsState is GWsState.IdleState || wsState is GWsState.ConnectedState) {
                    loadingView.visibilityTag = null
                    ViewExtensions.hide(loadingView)
                }
            }
        }
    }
}
