/*
 * Connects a DialogFragment to the MVI shell contract. The view model is read once in onCreate,
 * and the view comes from inflateView with dispatchUiAction as its callback. Once the view exists,
 * the view model is bound to the view lifecycle's coroutine scope. Each later lifecycle callback
 * runs the framework step first and then sends the matching MVIEvent to the view model. The
 * dialog, tracking, toast and loading handlers are created lazily on first use. Among the
 * lifecycle callbacks here, only onDestroyView and onStop stay open.
 */
package com.ss.commonbusiness.context.mvi.shellimpl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ss.android.common.utility.extension.ExtensionUtils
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

abstract class BaseMVIDialogFragment<
        UI_STATE,
        VIEW : MVIView<UI_STATE>,
        VIEW_MODEL : BaseMVIViewModel<UI_STATE>> : DialogFragment(), IMVIShell<UI_STATE, VIEW, VIEW_MODEL> {

    /**
     * Filled in onCreate from viewModel. Every forwarding call uses a safe call, so any event
     * raised before onCreate is dropped silently.
     */
    final override var viewModelOrNull: VIEW_MODEL? = null
    final override var boundView: VIEW? = null
    final override fun setView(view: VIEW) {
        boundView = view
    }

    /**
     * The framework owner throws when no view exists, which is why the nullable variant below
     * wraps it.
     */
    final override fun getViewLifecycleOwner(): LifecycleOwner = super.getViewLifecycleOwner()

    // Null instead of a failure when there is no view lifecycle owner
    val nullableViewLifecycleOwner: LifecycleOwner?
        get() = ExtensionUtils.safeInvoke({ viewLifecycleOwner }, null)

    /**
     * Final and empty, so a state passed to the shell itself has no effect in this class.
     */
    final override fun updateState(state: UI_STATE) {}

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModelOrNull = viewModel
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The method reference lets UI actions raised by the inflated view flow back into the
        // shell's dispatchUiAction.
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

    final override fun onPause() {
        super.onPause()
        viewModelOrNull?.handleAction(MVIEvent.PauseEvent)
    }

    final override fun onResume() {
        super.onResume()
        viewModelOrNull?.handleAction(MVIEvent.ResumeEvent)
    }

    override fun onStop() {
        super.onStop()
        viewModelOrNull?.handleAction(MVIEvent.StopEvent)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding needs the view lifecycle scope. If obtaining it fails, binding is skipped, but
        // ViewCreatedEvent is still sent.
        ExtensionUtils.safeInvoke({
            viewLifecycleOwner.lifecycleScope
        }, null)?.also { lifecycleScope ->
            viewModelOrNull?.also { viewModel ->
                bindViewAndViewModel(lifecycleScope, viewModel)
            }
        }
        // Sent after binding, so the view model can react while the view is already attached.
        viewModelOrNull?.handleAction(MVIEvent.ViewCreatedEvent)
    }

    // region UI Event Handler
    final override val dialogHandler: EventCallback by lazy {
        DialogUiEventHandler {
            // The fragment manager is looked up at each use and becomes null when it cannot be
            // obtained, for example when the dialog is not attached.
            ExtensionUtils.safeInvoke({ childFragmentManager }, null)
        }
    }
    final override val eventTrackerHandler: ApplogListener by lazy {
        EventUITrackerHandlerImpl {
            // Tracking goes to the hosting activity only when it implements EventSink; otherwise
            // the owner is null.
            activity as? EventSink
        }
    }
    final override val toastHandler: ToastUIEventHandler by lazy {
        ToastUiEventHandler()
    }
    final override val loadingHandler: LoadingUIEventHandler by lazy {
        LoadingUIEventHandlerImpl()
    }
    // endregion
}
