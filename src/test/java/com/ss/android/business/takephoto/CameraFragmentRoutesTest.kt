package com.ss.android.business.takephoto

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.servicelocator.ServiceLocator
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.asktutor.tab.TutorTabPhotoActivity
import com.ss.android.business.aboutus.AboutUsActivity
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.main.HomeFragment
import com.ss.android.business.main.MainActivity
import com.ss.android.business.main.closeTheMainScreen
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import privacy.agreement.PrivacyAgreement
import router.RouteRequest
import router.SchemeRouter
import router.SmartRouterInterceptor
import router.SmartRouterRegistry

/** Hosts a camera fragment and takes a photo with its shutter; returns the route the photo was sent to. */
internal fun shootAndCaptureRoute(page: Fragment, hostIntent: Intent? = null): RouteRequest = shootAndCaptureRoute {
    val host = Robolectric.buildActivity(AboutUsActivity::class.java, hostIntent).setup().get()
    host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
    page
}

/** Takes a photo with the shutter of the camera fragment that [open] shows; returns the route the photo was sent to. */
internal fun shootAndCaptureRoute(open: () -> Fragment): RouteRequest {
    val routes = ArrayList<RouteRequest>()
    val capture = object : SmartRouterInterceptor {
        override fun matches(request: RouteRequest) = true
        override fun intercept(context: Context, request: RouteRequest) = routes.add(request)
    }
    SchemeRouter.addInterceptor(capture)
    try {
        val page = open()
        shadowOf(Looper.getMainLooper()).idle()
        page.requireView().findViewById<View>(R.id.viewTakeCenter).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    } finally {
        SmartRouterRegistry.Holder.instance.interceptorChain.interceptors.remove(capture)
    }
    return routes.single()
}

/** The tutor tab's camera (its host on route tutor_tab_photo_take_page): the shutter's photo goes to the tutor crop page, back closes the page. */
@RunWith(RobolectricTestRunner::class)
class TutorTabPhotoFragmentTest {
    @Test
    fun shutterSendsThePhotoToTheTutorCropPage() {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        val tab = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        SchemeRouter.buildRoute(tab, "pribelor://tutor_tab_photo_take_page").open()
        lateinit var page: Fragment
        val route = shootAndCaptureRoute {
            val host = Robolectric.buildActivity(TutorTabPhotoActivity::class.java, shadowOf(tab).nextStartedActivity).setup().get()
            page = host.supportFragmentManager.findFragmentById(R.id.tutor_tab_photo_fragment)!!
            page
        }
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

/** The home tab's camera on the main screen as the start opens it: the album button shows, the shutter's photo goes to the crop page. */
@RunWith(RobolectricTestRunner::class)
class HomeTakePhotoFragmentTest {
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun close() = closeTheMainScreen(controller)

    @Test
    fun theHomeShutterSendsThePhotoToTheCropPage() {
        ServiceLocator.loadFirst(PrivacyAgreement::class.java, "com/ss/android/service/privacy/IPrivacyService").agreed = true
        ShadowChoreographer.setPaused(true)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val home = controller!!.get().supportFragmentManager.findFragmentByTag("home_fragment") as HomeFragment
        val page = home.childFragmentManager.fragments.single { it is TakePhotoFragment }
        assertTrue(page.requireView().findViewById<View>(R.id.pickAlbum).isShown)

        val route = shootAndCaptureRoute { page }
        assertEquals("pribelor://photo_crop", route.originUrl)
        assertTrue(File(route.intent.getStringExtra("image_url")!!).length() > 0)
    }
}
