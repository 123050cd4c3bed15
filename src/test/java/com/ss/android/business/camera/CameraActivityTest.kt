package com.ss.android.business.camera

import android.app.Activity
import android.os.Looper
import android.view.View
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.chatinput.media.ChatInputMediaSource
import com.ss.android.business.chatinput.media.ChatInputMediaStore
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.SchemeRouter

/** The camera page, opened by the route the QA camera picker opens, with its quick-return request. */
@RunWith(RobolectricTestRunner::class)
class CameraActivityTest {
    @Test
    fun routeOpensTheCameraAndTheShotIsHandedBackToTheWaitingRequest() {
        val app = RuntimeEnvironment.getApplication()
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        synchronized(ChatInputMediaStore) { ChatInputMediaStore.cache["request"] = null }
        SchemeRouter.buildRoute(app, "pribelor://writing_take_photo").apply {
            intent.putExtra("qa_camera_result_request", "request")
            intent.putExtra("need_crop", false)
        }.open()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(CameraActivity::class.java.name, started.component?.className)
        val activity = Robolectric.buildActivity(CameraActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.viewTakeCenter).performClick()
        val shot = synchronized(ChatInputMediaStore) { ChatInputMediaStore.cache.remove("request") }
        assertTrue((shot as ChatInputMediaSource.Photo).data.isNotEmpty())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
