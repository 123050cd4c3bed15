package com.pribelor.business.galrotro.convertentry.create.takephoto

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.renvenia.android.h.intelligence.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The converter's camera page hands the photos taken back to its caller under photo_list. */
@RunWith(RobolectricTestRunner::class)
class GalroTroTakePhotoActivityTest {
    @Test
    fun doneHandsTheTakenPhotosBack() {
        val intent = Intent(RuntimeEnvironment.getApplication(), GalroTroTakePhotoActivity::class.java)
            .putExtra("is_first", true)
        val activity = Robolectric.buildActivity(GalroTroTakePhotoActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.getExtraTrackParams()["is_first"])
        val page = activity.supportFragmentManager.findFragmentByTag("main_fragment")!!.requireView()
        page.findViewById<View>(R.id.btnTakePhoto).performClick()
        page.findViewById<View>(R.id.btnTakePhoto).performClick()
        page.findViewById<View>(R.id.tvSubmit).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(2, shadowOf(activity).resultIntent.getStringArrayExtra("photo_list")!!.size)
        assertTrue(activity.isFinishing)
    }
}
