package com.ss.commonbusiness.context.mvi.shellimpl

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel
import com.ss.commonbusiness.context.mvi.MVIView
import mvi.MVIEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The dialog shell hands its lifecycle to the view model as events, renders the view model's
 * state in its view, and passes the view's actions back to the view model.
 */
@RunWith(RobolectricTestRunner::class)
class BaseMVIDialogFragmentTest {

    object Tap : ViewAction

    class CountViewModel : BaseMVIViewModel<Int>() {
        val actions = mutableListOf<ViewAction>()
        override fun createInitialState() = 0
        override fun handleAction(action: ViewAction) {
            actions += action
            if (action == Tap) innerUIState.value = innerUIState.value + 1
        }
    }

    class CountView(root: TextView, reduce: (ViewAction) -> Unit) : MVIView<Int>({ error("unused") }, reduce) {
        override val rootView: View = root
        override fun render(state: Int) {
            (rootView as TextView).text = "taps $state"
        }
        override fun handleEffect(effect: UiEvent) {}
    }

    class CountDialog : BaseMVIDialogFragment<Int, CountView, CountViewModel>() {
        override val viewModel by lazy { CountViewModel() }
        override fun handleCustomEvent(event: UiEvent) = false
        override fun interceptAction(uiAction: ViewAction) = false
        override fun createView(inflater: LayoutInflater, container: ViewGroup?, uiAction: (ViewAction) -> Unit) =
            CountView(TextView(inflater.context), uiAction)
    }

    @Test
    fun lifecycleAndActionsReachTheViewModelAndStateIsRendered() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = CountDialog()
        dialog.show(activity.supportFragmentManager, "count")
        shadowOf(Looper.getMainLooper()).idle()

        dialog.boundView!!.reduce(Tap)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("taps 1", (dialog.boundView!!.rootView as TextView).text.toString())

        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            listOf(MVIEvent.ViewCreatedEvent, MVIEvent.ResumeEvent, Tap, MVIEvent.PauseEvent, MVIEvent.StopEvent,
                MVIEvent.DestroyViewEvent, MVIEvent.DestroyEvent),
            dialog.viewModel.actions
        )
    }
}
