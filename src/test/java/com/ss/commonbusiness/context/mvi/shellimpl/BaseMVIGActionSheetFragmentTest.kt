package com.ss.commonbusiness.context.mvi.shellimpl

import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import com.ss.commonbusiness.context.mvi.shellimpl.BaseMVIDialogFragmentTest.CountView
import com.ss.commonbusiness.context.mvi.shellimpl.BaseMVIDialogFragmentTest.CountViewModel
import com.ss.commonbusiness.context.mvi.shellimpl.BaseMVIDialogFragmentTest.Tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import track.EventSink

/** The action sheet shell renders its view model's state in the sheet and passes the view's actions on, unless it takes them. */
@RunWith(RobolectricTestRunner::class)
class BaseMVIGActionSheetFragmentTest {

    object Hold : ViewAction

    class CountSheet : BaseMVIGActionSheetFragment<Int, CountView, CountViewModel>() {
        override val viewModel by lazy { CountViewModel() }
        override fun provideEventSink(): EventSink = activity as EventSink
        override fun handleCustomEvent(event: UiEvent) = false
        override fun interceptAction(uiAction: ViewAction) = uiAction == Hold
        override fun createView(inflater: LayoutInflater, container: ViewGroup?, uiAction: (ViewAction) -> Unit) =
            CountView(TextView(inflater.context), uiAction)
    }

    @Test
    fun actionsReachTheViewModelAndStateIsRenderedInTheSheet() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = CountSheet()
        sheet.show(activity.supportFragmentManager, "count")
        shadowOf(Looper.getMainLooper()).idle()

        sheet.boundView!!.reduce(Tap)
        sheet.boundView!!.reduce(Hold)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("taps 1", (sheet.boundView!!.rootView as TextView).text.toString())
        assertEquals(listOf<ViewAction>(Tap), sheet.viewModel.actions)
    }
}
