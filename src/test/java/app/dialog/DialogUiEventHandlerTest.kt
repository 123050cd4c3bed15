package app.dialog

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import event.EventData
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogUiEventHandlerTest {
    @Test
    fun dialogEventWithAFragmentManagerIsHandledWithoutCrashing() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        DialogUiEventHandler { activity.supportFragmentManager }.onEvent(object : EventData {})
        shadowOf(Looper.getMainLooper()).idle()
    }
}
