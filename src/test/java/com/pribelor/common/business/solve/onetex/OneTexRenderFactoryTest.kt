package com.pribelor.common.business.solve.onetex

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.edu.onetex.latex.view.LaTeXView
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

/**
 * A formula view is made only with the render setting on and the OneTeX runtime ready, on the main
 * thread; a creator that fails gives no view.
 */
@RunWith(RobolectricTestRunner::class)
class OneTexRenderFactoryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val settings = SettingManagerDelegator.solvingSettings()
    private val settingBefore = settings.enableOcrLatexRenderV2

    @After
    fun restore() {
        settings.enableOcrLatexRenderV2 = settingBefore
        OneTexRuntime.coordinator.state.set(OneTexInitState.UNINITIALIZED)
    }

    @Test
    fun aViewIsMadeOnlyWhenTheSettingIsOnAndTheRuntimeReady() {
        var made = 0
        val creator = { c: Context -> made++; LaTeXView(c) }

        settings.enableOcrLatexRenderV2 = true
        assertNull(OneTexRenderFactory.createLaTeXViewIfReady(context, OneTexScene.RENDER_FALLBACK, creator))

        OneTexRuntime.coordinator.state.set(OneTexInitState.READY)
        val view = OneTexRenderFactory.createLaTeXViewIfReady(context, OneTexScene.RENDER_FALLBACK, creator)
        assertSame(context, view!!.context)

        settings.enableOcrLatexRenderV2 = false
        assertNull(OneTexRenderFactory.createLaTeXViewIfReady(context, OneTexScene.RENDER_FALLBACK, creator))
        assertEquals(1, made)
    }

    @Test
    fun aFailingCreatorOrAnotherThreadGivesNoView() {
        settings.enableOcrLatexRenderV2 = true
        OneTexRuntime.coordinator.state.set(OneTexInitState.READY)
        assertNull(OneTexRenderFactory.createLaTeXViewIfReady(context, OneTexScene.RENDER_FALLBACK) { error("no engine") })

        val pool = Executors.newSingleThreadExecutor()
        val offMain = pool.submit<LaTeXView?> {
            OneTexRenderFactory.createLaTeXViewIfReady(context, OneTexScene.RENDER_FALLBACK) { LaTeXView(it) }
        }.get()
        pool.shutdown()
        assertNull(offMain)
    }
}
