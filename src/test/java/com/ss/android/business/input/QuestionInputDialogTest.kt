package com.ss.android.business.input

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog as AppCompatAlertDialog
import app.edu.biz.home.input.QuestionInputConfig
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.aboutus.AboutUsActivity
import com.ss.android.business.takephoto.TakePhotoFragment
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import java.time.Duration
import org.junit.After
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
import com.welsato.common.track.TrackContextStack

/** With the typed-question entry on, the camera page's input button asks for a question and opens its answers. */
@RunWith(RobolectricTestRunner::class)
class QuestionInputDialogTest {
    private val page = Robolectric.buildActivity(AboutUsActivity::class.java)
    private val routes = ArrayList<RouteRequest>()
    private val capture = object : SmartRouterInterceptor {
        override fun matches(request: RouteRequest) = true
        override fun intercept(context: Context, request: RouteRequest) = routes.add(request)
    }

    @After
    fun forget() {
        SmartRouterRegistry.Holder.instance.interceptorChain.interceptors.remove(capture)
        page.pause().stop().destroy()
        TrackContextStack.contexts.clear()
        QuestionInputConfig.updateGroup("v0")
        QuestionInputConfig.setNeedShowEntryGuide(true)
        resetFresco()
    }

    /** Opens the camera page, taps its question input button and answers the dialog with [typed]. */
    private fun ask(typed: String) {
        QuestionInputConfig.updateGroup("v1")
        QuestionInputConfig.setNeedShowEntryGuide(false)
        SchemeRouter.addInterceptor(capture)
        val camera = TakePhotoFragment()
        val host = page.setup().get()
        initJvmFresco(host)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, camera).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        camera.requireView().findViewById<View>(R.id.questionInputBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (camera.childFragmentManager.fragments.single() as QuestionInputDialog).requireDialog() as AppCompatAlertDialog
        dialog.window!!.decorView.editTexts().single().setText(typed)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun View.editTexts(): List<EditText> =
        if (this is EditText) listOf(this) else (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).editTexts() } }.orEmpty()

    @Test
    fun aTypedQuestionOpensItsResultPageTrimmed() {
        ask("  what is 2+2  ")
        assertEquals("pribelor://query_result_page", routes.single().originUrl)
        assertEquals("what is 2+2", routes.single().intent.getStringExtra("query"))
    }

    @Test
    fun aBlankQuestionOpensNothing() {
        ask("   ")
        assertTrue(routes.isEmpty())
    }
}
