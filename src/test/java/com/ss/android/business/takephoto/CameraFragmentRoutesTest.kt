package com.ss.android.business.takephoto

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.aboutus.AboutUsActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.RouteRequest
import router.SchemeRouter
import router.SmartRouterInterceptor
import router.SmartRouterRegistry

/** Hosts a camera fragment and takes a photo with its shutter; returns the route the photo was sent to. */
internal fun shootAndCaptureRoute(page: Fragment, hostIntent: Intent? = null): RouteRequest {
    val routes = ArrayList<RouteRequest>()
    val capture = object : SmartRouterInterceptor {
        override fun matches(request: RouteRequest) = true
        override fun intercept(context: Context, request: RouteRequest) = routes.add(request)
    }
    SchemeRouter.addInterceptor(capture)
    try {
        val host = Robolectric.buildActivity(AboutUsActivity::class.java, hostIntent).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        page.requireView().findViewById<View>(R.id.viewTakeCenter).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    } finally {
        SmartRouterRegistry.Holder.instance.interceptorChain.interceptors.remove(capture)
    }
    return routes.single()
}

/** The tutor tab's camera: the shutter's photo goes to the tutor crop page, back closes the page. */
@RunWith(RobolectricTestRunner::class)
class TutorTabPhotoFragmentTest {
    @Test
    fun shutterSendsThePhotoToTheTutorCropPage() {
        val page = TutorTabPhotoFragment()
        val route = shootAndCaptureRoute(page)
        assertEquals("pribelor://tutor_crop_page", route.originUrl)
        assertTrue(File(route.intent.getStringExtra("image_url")!!).length() > 0)
        assertTrue(route.intent.getBooleanExtra("delay_override_activity_trans", false))

        page.requireView().findViewById<View>(R.id.left_icons_layout).performClick()
        assertTrue(page.requireActivity().isFinishing)
    }
}

/** The dark (Gauth AI) camera: the shutter's photo goes to its crop page, close ends the page. */
@RunWith(RobolectricTestRunner::class)
class GauthAITakePhotoFragmentTest {
    @Test
    fun shutterSendsThePhotoToTheDarkCropPage() {
        val page = GauthAITakePhotoFragment()
        val route = shootAndCaptureRoute(page)
        assertEquals("pribelor://guath_ai_crop_page", route.originUrl)
        assertTrue(File(route.intent.getStringExtra("image_url")!!).length() > 0)

        page.requireView().findViewById<View>(R.id.icClose).performClick()
        assertTrue(page.requireActivity().isFinishing)
    }
}
