package app.crop

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A screen opens the crop page through its CropLauncher and gets the cropped paths back, or a
 * cancel.
 */
@RunWith(RobolectricTestRunner::class)
class CropLauncherTest {

    class HostFragment : Fragment() {
        lateinit var crop: CropLauncher
        val events = mutableListOf<Any>()

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            crop = CropLauncher(this)
            crop.onResult = { events.add(it) }
            crop.onCancel = { events.add("cancel") }
        }
    }

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val host = HostFragment().also {
        activity.supportFragmentManager.beginTransaction().add(it, "host").commitNow()
    }

    private fun cropReturns(resultCode: Int, data: Intent?) {
        host.crop.launcher.launch(Intent("crop"))
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("crop", started.intent.action)
        shadowOf(activity).receiveResult(started.intent, resultCode, data)
    }

    @Test
    fun croppedPathsComeBack() {
        val data = Intent().putStringArrayListExtra(CropLauncher.CROP_BITMAP_LIST, arrayListOf("/a.jpg", "/b.jpg"))
        cropReturns(Activity.RESULT_OK, data)
        assertEquals(listOf<Any>(listOf("/a.jpg", "/b.jpg")), host.events)
    }

    @Test
    fun okWithoutListGivesEmptyListAndBackPressCancels() {
        cropReturns(Activity.RESULT_OK, null)
        cropReturns(Activity.RESULT_CANCELED, null)
        assertEquals(listOf<Any>(emptyList<String>(), "cancel"), host.events)
    }
}
