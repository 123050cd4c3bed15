package com.pribelor.business.solving.machine.dialog

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.hybrid.spark.page.SparkActivity
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitLifecycleCallbackTask
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.common.utility.extension.setArgument
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The buy-Plus sheet, shown as the agent answer shows it: its button opens the Plus page and closes the sheet. */
@RunWith(RobolectricTestRunner::class)
class BuyPlusDialogTest {
    @After
    fun forgetTheStackedPages() = com.ss.android.business.init.forgetTheStartsPages()

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun routes() {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        // The Plus page opens from the top activity: this test's, not one an earlier test left.
        InitLifecycleCallbackTask.registerLifecycleCallbacks()
    }

    @Test
    fun confirmOpensThePlusPageAndCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = BuyPlusDialog().apply {
            setArgument(BuyPlusDialog.Param("7", "math", "gauthgenius_reask"))
        }
        dialog.show(activity.supportFragmentManager, "BuyPlusDialog")
        ShadowLooper.idleMainLooper()
        while (shadowOf(app).nextStartedActivity != null) Unit

        dialog.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(SparkActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertFalse(dialog.isAdded)
    }
}
