package com.pribelor.business.solving.machine.widgets

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.pribelor.business.solving.machine.MachineSolvingActivity
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The machine page's loading view: a tip from the settings, a like, and its fade out. */
@RunWith(RobolectricTestRunner::class)
class SolvingLoadingViewTest {

    @Test
    fun theLoadingViewShowsATipTakesALikeAndFadesOut() {
        val app = RuntimeEnvironment.getApplication()
        initJvmFresco(app)
        val settings = SettingManagerDelegator.solvingSettings()
        val tipsBefore = settings.loadingTips
        settings.loadingTips = """[{"cardID":4,"cardType":"Did you know?","description":"Read the question twice"}]"""
        try {
            val page = Robolectric.buildActivity(MachineSolvingActivity::class.java, Intent(app, MachineSolvingActivity::class.java)).setup()
            val content = page.get().findViewById<ViewGroup>(android.R.id.content)
            val loading = SolvingLoadingView(page.get())
            content.addView(loading)
            assertEquals("Did you know?", loading.findViewById<TextView>(R.id.tipsType).text.toString())

            loading.findViewById<View>(R.id.likeBtnHotspot).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            assertEquals(R.drawable.solving_loading_positive_2, shadowOf(loading.findViewById<ImageView>(R.id.icLike).drawable).createdFromResId)

            var ended = false
            loading.show { ended = true }
            loading.startHideAnimation()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            assertTrue(ended)
            assertEquals(View.GONE, loading.visibility)

            page.pause().stop().destroy()
        } finally {
            settings.loadingTips = tipsBefore
            resetFresco()
        }
    }

    @Test
    fun anEmptyTipsSettingShowsTheLocalTip() {
        val app = RuntimeEnvironment.getApplication()
        initJvmFresco(app)
        val settings = SettingManagerDelegator.solvingSettings()
        val tipsBefore = settings.loadingTips
        settings.loadingTips = "[]"
        try {
            val page = Robolectric.buildActivity(MachineSolvingActivity::class.java, Intent(app, MachineSolvingActivity::class.java)).setup()
            val loading = SolvingLoadingView(page.get())
            page.get().findViewById<ViewGroup>(android.R.id.content).addView(loading)
            assertEquals(app.getString(R.string.Answer_Loading_Title_1_app), loading.findViewById<TextView>(R.id.tipsType).text.toString())
            page.pause().stop().destroy()
        } finally {
            settings.loadingTips = tipsBefore
            resetFresco()
        }
    }
}
