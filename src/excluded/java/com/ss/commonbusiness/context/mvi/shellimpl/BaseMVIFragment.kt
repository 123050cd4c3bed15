package com.ss.commonbusiness.context.mvi.shellimpl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.commonbusiness.context.BaseFragment
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel
import com.ss.commonbusiness.context.mvi.IMVIShell
import com.ss.commonbusiness.context.mvi.MVIView
import app.dialog.DialogUiEventHandler
import app.dialog.EventCallback
import mvi.MVIEvent
import loading.LoadingUIEventHandler
import loading.LoadingUIEventHandlerImpl
import ui.toast.ToastUIEventHandler
import ui.toast.ToastUiEventHandler
import track.EventSink
import teldalix.listeners.ApplogListener
import teldalix.listeners.EventUITrackerHandlerImpl

/**
 * Same lifecycle-to-event bridge as the dialog shell, but several callbacks are open. Overrides
 * must call super, or the view model misses its events and binding.
 */
abstract class BaseMVIFragment<
        UI_STATE,
        VIEW : MVIView<UI_STATE>,
        VIEW_MODEL : BaseMVIViewModel<UI_STATE>> : BaseFragment(), IMVIShell<UI_STATE, VIEW, VIEW_MODEL> {

    final override var viewModelOrNull: VIEW_MODEL? = null
    final override var boundView: VIEW? = null
    final override fun setView(view: VIEW) {
        boundView = view
    }
    final override fun getViewLifecycleOwner(): LifecycleOwner = super.getViewLifecycleOwner()

    // Null instead of a failure when there is no view lifecycle owner
    val nullableViewLifecycleOwner: LifecycleOwner?
        get() = ExtensionUtils.safeInvoke({ viewLifecycleOwner }, null)

    override fun updateState(state: UI_STATE) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Obtained in onCreate so it exists before onViewCreated binds it. A null result disables
        // every forwarded event.
        viewModelOrNull = viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateView(inflater, container, savedInstanceState, this::dispatchUiAction)
    }

    final override fun onDestroy() {
        super.onDestroy()
        viewModelOrNull?.handleAction(MVIEvent.DestroyEvent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModelOrNull?.let {
            it.handleAction(MVIEvent.DestroyViewEvent)
        }
    }

    override fun onPause() {
        super.onPause()
        viewModelOrNull?.handleAction(MVIEvent.PauseEvent)
    }

    override fun onResume() {
        super.onResume()
        viewModelOrNull?.handleAction(MVIEvent.ResumeEvent)
    }

    final override fun onStop() {
        super.onStop()
        viewModelOrNull?.handleAction(MVIEvent.StopEvent)
    }

    override fun fragmentLayoutId(): Int {
        // The view comes from inflateView, so no layout resource id is supplied.
        return 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding uses the view lifecycle scope, so it ends with the view. It is skipped when that
        // owner is unavailable, while ViewCreatedEvent is still sent.
        ExtensionUtils.safeInvoke({
            viewLifecycleOwner.lifecycleScope
        }, null)?.also { lifecycleScope ->
            viewModelOrNull?.also { viewModel ->
                bindViewAndViewModel(lifecycleScope, viewModel)
            }
        }
        viewModelOrNull?.handleAction(MVIEvent.ViewCreatedEvent)
    }

    // region UI Event Handler
    final override val dialogHandler: EventCallback by lazy {
        DialogUiEventHandler {
            // Resolved on each use, giving null once detached instead of the usual failure.
            ExtensionUtils.safeInvoke({ childFragmentManager }, null)
        }
    }
    final override val eventTrackerHandler: ApplogListener by lazy {
        EventUITrackerHandlerImpl {
            asEventUITrackerOwner()
        }
    }
    /**
     * Defaults to this fragment as the tracking owner. Override it to route tracking elsewhere or
     * to return null.
     */
    open fun asEventUITrackerOwner(): EventSink? {
        return this
    }

    final override val toastHandler: ToastUIEventHandler by lazy {
        ToastUiEventHandler()
    }
    final override val loadingHandler: LoadingUIEventHandler by lazy {
        LoadingUIEventHandlerImpl()
    }
    // endregion

}
