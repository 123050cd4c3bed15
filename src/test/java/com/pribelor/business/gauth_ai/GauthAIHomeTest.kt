package com.pribelor.business.gauth_ai

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.gauth.ai.core.GauthAIManager
import app.toast.ToastManager
import com.pribelor.business.gauth_ai.chat.AiChatWebActivity
import com.pribelor.business.gauth_ai.chat.AiChatWebviewPreLoader
import com.pribelor.business.gauth_ai.text_input.GauthAITextInputFragment
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.ticket.idleUntil
import com.ss.android.business.ticket.withBackend
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.utility.context.ExtendedActivity
import com.pribelor.business.gauth_ai.take_photo.GauthAITakePhotoActivity
import com.ss.android.common.imageloader.image.resetFresco
import com.welsato.h.ei_topic.proto.PB_EI_Topic
import java.lang.ref.WeakReference
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Gauth AI home: a typed question opens its chat when the config lets the user ask; the guide shows once per user. */
@RunWith(RobolectricTestRunner::class)
class GauthAIHomeTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun forget() {
        GauthAIManager::class.java.getDeclaredField("config").apply { isAccessible = true }.set(GauthAIManager.instance, null)
        resetFresco()
        // Leaving the page drops its sign-in listeners; it preloads the chat page's web view into a static slot.
        host.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        AiChatWebviewPreLoader::class.java.getDeclaredField("preloadedWebView").apply { isAccessible = true }.set(null, null)
        // a later test's toast would dismiss the one a page showed here, on its gone window
        ToastManager.currentToastRef = WeakReference(null)
    }

    private fun config(askAble: Boolean, left: Int) = PB_EI_Topic.GetGauthAIConfigResp().also {
        it.visible = true
        it.askAble = askAble
        it.leftQuestionCounts = left
    }

    private val host = Robolectric.buildActivity(ExtendedActivity::class.java)

    private fun openHome(): GauthAIFragment {
        val activity = host.setup().get()
        initJvmFresco(activity)
        val home = GauthAIFragment.create()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        return home
    }

    private fun nextStarted(): Intent {
        var started: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return checkNotNull(started) { "no page opened" }
    }

    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aTypedQuestionOpensItsChatOnlyWhenTheUserMayAskAndNotWhenBlankOrTooLong() {
        GauthAIUserSP.hadFinishedGauthAIGuide = true
        withBackend { backend ->
            backend.setGauthAIConfig(config(askAble = false, left = 0))
            val home = openHome()
            idleUntil { GauthAIManager.instance.isEnabled() }
            tap(home.requireView().findViewById(R.id.inputView))
            assertNull(home.childFragmentManager.findFragmentByTag("GauthAITextInputFragment"))

            backend.setGauthAIConfig(config(askAble = true, left = 3))
            // a config fetch the home started may still answer with the old config, even after the
            // new one stood: fetch again and tap again until the input opens
            var fetched = 0L
            idleUntil {
                if (System.currentTimeMillis() - fetched > 1000) {
                    fetched = System.currentTimeMillis()
                    home.viewModel.refresh()
                }
                if (home.viewModel.canAsk) tap(home.requireView().findViewById(R.id.inputView))
                home.childFragmentManager.findFragmentByTag("GauthAITextInputFragment") != null
            }
            val input = home.childFragmentManager.findFragmentByTag("GauthAITextInputFragment") as GauthAITextInputFragment
            val question = input.requireView().findViewById<EditText>(R.id.etQuestion)
            question.setText("   ")
            tap(input.requireView().findViewById(R.id.btnSubmit))
            // Over 2000 characters counts the padding too.
            question.setText(" " + "x".repeat(2000))
            tap(input.requireView().findViewById(R.id.btnSubmit))
            assertNull(shadowOf(app).nextStartedActivity)

            question.setText("What is 2 + 2?")
            tap(input.requireView().findViewById(R.id.btnSubmit))
            val started = nextStarted()
            assertEquals(AiChatWebActivity::class.java.name, started.component?.className)
            assertEquals("chat-1", started.getStringExtra("gauth_ai_chat_id"))
            assertEquals("What is 2 + 2?", started.getStringExtra("gauth_ai_input_text"))
            idleUntil { input.isRemoving || !input.isAdded }
            assertFalse(input.isAdded)
        }
    }

    @Test
    fun theScanButtonOpensTheCameraPageOnceTheCameraIsAllowed() {
        GauthAIUserSP.hadFinishedGauthAIGuide = true
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        withBackend { backend ->
            backend.setGauthAIConfig(config(askAble = true, left = 3))
            val home = openHome()
            idleUntil { home.viewModel.canAsk }
            shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
            tap(home.requireView().findViewById(R.id.takePhotoButtonBg))
            assertEquals(GauthAITakePhotoActivity::class.java.name, nextStarted().component?.className)
        }
    }

    @Test
    fun theFirstVisitShowsTheGuideAndFinishingItIsRemembered() {
        withBackend { backend ->
            backend.setGauthAIConfig(config(askAble = true, left = 3))
            assertFalse(GauthAIUserSP.hadFinishedGauthAIGuide)
            val home = openHome()
            idleUntil { GauthAIManager.instance.isEnabled() }
            // Coming back to the page with the config in offers the guide.
            host.pause().resume()
            idleUntil { home.childFragmentManager.findFragmentByTag("GauthAIGuideFragment") != null }
            val guide = home.childFragmentManager.findFragmentByTag("GauthAIGuideFragment") as com.pribelor.business.gauth_ai.guide.GauthAIGuideFragment
            shadowOf(Looper.getMainLooper()).idle()
            // No interests in the config: two intro pages, then the guide ends.
            tap(guide.requireView().findViewById(R.id.bottomButton))
            assertEquals(1, guide.viewModel.currentGuideStep.value)
            tap(guide.requireView().findViewById(R.id.bottomButton))
            assertTrue(GauthAIUserSP.hadFinishedGauthAIGuide)
            assertFalse(guide.isAdded)
        }
    }
}
