/*
 * Shows an MVI view inside a bottom action sheet. The sheet's single child view comes from
 * inflateView, with UI actions routed to dispatchUiAction. onCreate stores the view model, and
 * onViewCreated later binds view and view model on the view lifecycle scope, so the model must be
 * stored first. The tracking, toast, dialog and loading handlers are each built on first read of
 * their shell property and then reused.
 */
package com.ss.commonbusiness.context.mvi.shellimpl

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel
import com.ss.commonbusiness.context.mvi.IMVIShell
import com.ss.commonbusiness.context.mvi.MVIView
import app.dialog.DialogUiEventHandler
import app.dialog.EventCallback
import loading.LoadingUIEventHandler
import loading.LoadingUIEventHandlerImpl
import ui.toast.ToastUIEventHandler
import ui.toast.ToastUiEventHandler
import track.EventSink
import teldalix.listeners.ApplogListener
import teldalix.listeners.EventUITrackerHandlerImpl

abstract class BaseMVIGActionSheetFragment<UI_STATE, VIEW : MVIView<UI_STATE>, VIEW_MODEL : BaseMVIViewModel<UI_STATE>>(
    statusBarEnabled: Boolean = false,
    imgButtonEnabled: Boolean = false
) : DefaultGActionSheet(
    statusBarEnabled,
    imgButtonEnabled
), IMVIShell<UI_STATE, VIEW, VIEW_MODEL> {

    /**
     * Built lazily on the first read of eventTrackerHandler; it gets its sink through a lambda
     * that calls provideEventSink, so subclasses decide the sink.
     */
    private val commonEventUITrackerEventHandler by lazy {
        EventUITrackerHandlerImpl {
            provideEventSink()
        }
    }
    private val commonToastUIEventHandler by lazy {
        ToastUiEventHandler()
    }
    private val commonDialogUIEventHandler by lazy {
        DialogUiEventHandler {
            // The fragment manager may be unavailable once the fragment is detached.
            ExtensionUtils.safeInvoke({ childFragmentManager }, null)
        }
    }
    private val commonLoadingUIEventHandler by lazy {
        LoadingUIEventHandlerImpl()
    }

    /**
     * The view is inflated with no parent or container, and gets null layout params. UI actions
     * from the view go to dispatchUiAction.
     */
    final override fun generalChildViews(context: Context): List<Pair<View, LinearLayout.LayoutParams?>> {
        return listOf(
            inflateView(
                LayoutInflater.from(context),
                container = null,
                savedInstanceState = null,
                reduce = ::dispatchUiAction
            ) to null
        )
    }

    /**
     * Runs after the base setup and before onViewCreated, which reads viewModelField; if the
     * stored model is null, no binding happens later.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setViewModel(viewModel)
    }

    /**
     * Null until setViewModel stores a model.
     */
    final override val viewModelOrNull: VIEW_MODEL? get() = viewModelField
    final override val boundView: VIEW? get() = viewField

    final override val eventTrackerHandler: ApplogListener
        get() = commonEventUITrackerEventHandler
    final override val toastHandler: ToastUIEventHandler
        get() = commonToastUIEventHandler
    final override val dialogHandler: EventCallback get() = commonDialogUIEventHandler
    final override val loadingHandler: LoadingUIEventHandler get() = commonLoadingUIEventHandler

    /**
     * Does nothing by default; subclasses can override it because it is not final.
     */
    override fun updateState(state: UI_STATE) {
    }

    /**
     * May return null; the tracker handler receives whatever this returns.
     */
    abstract fun provideEventSink(): EventSink?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // safeInvoke falls back to null when the view lifecycle owner cannot be read. In that
        // case, or when no view model was stored, bindViewAndViewModel is skipped.
        ExtensionUtils.safeInvoke({ viewLifecycleOwner.lifecycleScope }, null)?.let { scope ->
            viewModelField?.let { viewModel -> bindViewAndViewModel(scope, viewModel) }
        }
    }
    /**
     * Written only by setViewModel and read by viewModelOrNull and onViewCreated.
     */
    private var viewModelField: VIEW_MODEL? = null
    fun setViewModel(viewModel: VIEW_MODEL?) {
        viewModelField = viewModel
    }
    /**
     * Stays null until setView is called; boundView returns it as is.
     */
    private var viewField: VIEW? = null
    final override fun setView(view: VIEW) {
        viewField = view
    }
}
