package com.pribelor.business.drabetia.takephoto

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.pribelor.business.drabetia.manager.CourseCreateManager
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.SchemeRouter

/** The course take-photo page, opened by the route the language-study page opens. */
@RunWith(RobolectricTestRunner::class)
class CourseCreateTakePhotoActivityTest {
    @Test
    fun routeOpensTheCameraAndDoneStartsACourseTaskFromTheTakenPhoto() {
        val app = RuntimeEnvironment.getApplication()
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        SchemeRouter.buildRoute(app, "pribelor://language_study_take_photo_page").open()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(CourseCreateTakePhotoActivity::class.java.name, started.component?.className)
        val activity = Robolectric.buildActivity(CourseCreateTakePhotoActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.findFragmentByTag("main_fragment")!!.requireView()
        val submit = page.findViewById<TextView>(R.id.tvSubmit)
        assertFalse(submit.isEnabled)
        page.findViewById<View>(R.id.btnTakePhoto).performClick()
        assertEquals("Done (1)", submit.text.toString())
        submit.performClick()
        val localId = shadowOf(activity).resultIntent.getStringExtra("local_id")
        CourseCreateManager.managers.remove(localId)!!.scope.cancel()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
