package com.ss.commonbusiness.context.mvi

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import app.dialog.EventCallback
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import app.lifecycle3.ActivityStackManager
import app.toast.ToastManager
import event.CardDisplayType
import event.CopilotLoadingEvent
import event.EventData
import events.EventBuilder
import loading.LoadingUIEventHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import teldalix.listeners.ApplogListener
import ui.toast.ToastUIEventHandler
import ui.toast.ToastUiEventHandler
import android.os.Looper
import java.lang.ref.WeakReference

/**
 * The shell routes each event of its view model by type: toasts to the toast handler, which shows
 * them, tracking events to the tracker, anything else to the screen's own handling.
 */
@RunWith(RobolectricTestRunner::class)
class IMVIShellTest {

    private class ScreenViewModel : BaseMVIViewModel<Unit>() {
        override fun createInitialState() = Unit
        override fun handleAction(action: ViewAction) {}
    }

    private class Shell(override val viewModel: ScreenViewModel) :
        IMVIShell<Unit, MVIView<Unit>, ScreenViewModel> {
        val tracked = mutableListOf<EventBuilder>()
        val custom = mutableListOf<UiEvent>()
        override val viewModelOrNull get() = viewModel
        override val boundView: MVIView<Unit>? = null
        override fun setView(view: MVIView<Unit>) {}
        override val loadingHandler = object : LoadingUIEventHandler {
            override fun onEvent(uiEvent: CardDisplayType) {}
        }
        override val toastHandler: ToastUIEventHandler = ToastUiEventHandler()
        override val dialogHandler = object : EventCallback {
            override fun onEvent(eventData: EventData) {}
        }
        override val eventTrackerHandler = ApplogListener { tracked += it }
        override fun updateState(state: Unit) {}
        override fun handleCustomEvent(event: UiEvent) = custom.add(event)
        override fun interceptAction(uiAction: ViewAction) = false
        override fun createView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            uiAction: (ViewAction) -> Unit,
        ): MVIView<Unit> = throw UnsupportedOperationException()
    }

    @Test
    fun eventsReachTheHandlerOfTheirType() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val callbacks = ActivityStackManager.StackLifecycleCallbacks()
        app.registerActivityLifecycleCallbacks(callbacks)
        try {
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            ToastManager.currentToastRef = WeakReference(null)
            val shell = Shell(ScreenViewModel())
            shell.bindViewAndViewModel(activity.lifecycleScope, shell.viewModel)
            shadowOf(Looper.getMainLooper()).idle()

            val click = object : EventBuilder {}
            val other = object : UiEvent {}
            shell.viewModel.autoEmitEvent(CopilotLoadingEvent.ShowPositive("Copied"))
            shell.viewModel.autoEmitEvent(click)
            shell.viewModel.autoEmitEvent(other)
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals("Copied", ToastManager.currentToastRef.get()?.message)
            assertEquals(listOf(click), shell.tracked)
            assertEquals(listOf(other), shell.custom)
        } finally {
            app.unregisterActivityLifecycleCallbacks(callbacks)
            ActivityStackManager.activityStack.clear()
            ToastManager.currentToastRef = WeakReference(null)
        }
    }
}
