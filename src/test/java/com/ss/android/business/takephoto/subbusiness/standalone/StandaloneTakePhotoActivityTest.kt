package com.ss.android.business.takephoto.subbusiness.standalone

import android.os.Looper
import android.view.View
import app.lifecycle3.ActivityStackManager
import com.welsato.common.track.EventLogger
import org.json.JSONObject
import com.bytedance.android.ehi.ui.view.navigation.GNavigation
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.SchemeRouter

/** The standalone take-photo page, opened by the route the home grid's snap cell opens. */
@RunWith(RobolectricTestRunner::class)
class StandaloneTakePhotoActivityTest {
    @Test
    fun homeGridRouteOpensThePageWithItsSceneAndBackEndsIt() {
        val app = RuntimeEnvironment.getApplication()
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        SchemeRouter.buildRoute(app, "studyapp://take_photo_page?extra_scene=home&force_standalone_take_photo=true").open()
        val started = shadowOf(app).nextStartedActivity
        val controller = Robolectric.buildActivity(StandaloneTakePhotoActivity::class.java, started).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.fragments.single() as StandaloneTakePhotoFragment
        assertEquals("home", page.requireArguments().getString("extra_scene"))
        assertNotNull(page.requireView().findViewById<View>(R.id.viewTakeCenter))
        activity.findViewById<GNavigation>(R.id.cameraToolbar).leftContent.performClick()
        assertTrue(activity.isFinishing)
        // The page's fragment leaves the event bus with its view.
        controller.pause().stop().destroy()
    }

    @Test
    fun comingBackToTheFrontReportsThePermissionsOfThePage() {
        val app = RuntimeEnvironment.getApplication()
        val stack = ActivityStackManager.StackLifecycleCallbacks()
        val events = mutableListOf<String?>()
        val previous = EventLogger.sender
        EventLogger.sender = object : EventLogger.EventSender {
            override fun sendEvent(name: String?, params: JSONObject?) {
                events.add(name)
            }
        }
        app.registerActivityLifecycleCallbacks(stack)
        try {
            withoutTheAccessCheck { InitSmartRouterTask().run() }
            SchemeRouter.buildRoute(app, "studyapp://take_photo_page?extra_scene=home&force_standalone_take_photo=true").open()
            val controller = Robolectric.buildActivity(StandaloneTakePhotoActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            shadowOf(Looper.getMainLooper()).idle()
            events.clear()
            controller.pause().stop()
            ActivityStackManager.inBackground = true
            controller.start().resume()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(events.toString(), "auth_status" in events)
            controller.pause().stop().destroy()
        } finally {
            EventLogger.sender = previous
            app.unregisterActivityLifecycleCallbacks(stack)
            ActivityStackManager.activityStack.clear()
            ActivityStackManager.inBackground = true
        }
    }
}
