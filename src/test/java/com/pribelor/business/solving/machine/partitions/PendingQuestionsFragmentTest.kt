package com.pribelor.business.solving.machine.partitions

import androidx.appcompat.app.AppCompatActivity
import com.renvenia.android.h.intelligence.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The pending-questions page shows the standard load/empty layout. */
@RunWith(RobolectricTestRunner::class)
class PendingQuestionsFragmentTest {
    @Test
    fun showsTheLoadEmptyLayout() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val page = PendingQuestionsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        assertNotNull(page.requireView().findViewById(R.id.iv_icon))
        controller.destroy()
    }
}
