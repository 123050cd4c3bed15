package com.zalnovo.lynx.renderkit

import android.view.View
import androidx.activity.ComponentActivity
import az.CapabilitySnapshot
import az.InstallationState
import com.zenlafen.react.bridge.JavaOnlyArray
import com.zenlafen.react.bridge.JavaOnlyMap
import com.zenlafen.tasm.LynxView
import com.zenlafen.tasm.behavior.LynxContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RenderKitHostModuleTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val context = LynxContext(activity)
    private val module = RenderKitHostModule(context, InstallationState(CapabilitySnapshot.EMPTY, HostServices()))

    private fun diagnosticCodes() = module.getDiagnostics().map { (it as Map<*, *>)["code"] }

    private fun menuRequest(anchorElementId: String, anchor: Any?) = JavaOnlyMap(
        mapOf(
            "rendererId" to "r1",
            "requestId" to "q1",
            "anchorElementId" to anchorElementId,
            "anchor" to anchor,
            "actions" to JavaOnlyArray.of(JavaOnlyMap(mapOf("id" to "copy", "title" to "Copy", "systemRole" to "copy"))),
        ),
    )

    @Test
    fun menuRequestsThatCannotShowAreRecordedAndAnswered() {
        val events = mutableListOf<Map<*, *>>()
        context.addGlobalEventListener { name, params ->
            assertEquals("RKRenderKitSelectionAction", name)
            events.add(params.single() as Map<*, *>)
        }
        val page = LynxView(activity)
        page.addView(View(activity).apply { tag = "plain" })
        activity.setContentView(page)
        context.lynxView = page

        // An anchor rect must be complete and finite.
        module.showSelectionMenu(menuRequest("plain", JavaOnlyMap(mapOf("left" to 1.0, "top" to Double.NaN))))
        assertEquals(listOf("selection-menu-configuration-invalid"), diagnosticCodes())

        module.showSelectionMenu(menuRequest("missing", null))
        assertEquals("selection-menu-anchor-unavailable", diagnosticCodes().last())
        assertTrue(events.isEmpty())

        // A view that cannot hold a selection gets the request answered as dismissed.
        module.showSelectionMenu(menuRequest("plain", null))
        assertEquals("selection-focus-owner-unavailable", diagnosticCodes().last())
        assertEquals(mapOf("type" to "dismissed", "rendererId" to "r1", "requestId" to "q1"), events.single())
    }

    @Test
    fun formulaCacheCapacityTakesWholeCountsOnlyWhileThePageLives() {
        assertTrue(module.configureFormulaArtifactCache(12.0))
        assertTrue(module.configureFormulaArtifactCache(0.0))
        listOf(12.5, -1.0, 3e9, Double.NaN).forEach { assertFalse(module.configureFormulaArtifactCache(it)) }
        assertFalse(RenderKitHostModule(activity, null).configureFormulaArtifactCache(12.0))

        module.destroy()
        assertFalse(module.configureFormulaArtifactCache(12.0))
    }
}
