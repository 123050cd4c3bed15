package com.zenlafen.xelement

import android.app.Activity
import android.view.KeyEvent
import android.widget.EditText
import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.JavaOnlyMap
import com.zenlafen.tasm.LynxEnv
import com.zenlafen.tasm.behavior.BehaviorRegistry
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.StylesDiffMap
import com.zenlafen.tasm.behavior.XElementBehavior
import com.zenlafen.tasm.behavior.shadow.MeasureMode
import com.zenlafen.tasm.behavior.shadow.MeasureOutput
import com.zenlafen.tasm.behavior.ui.LynxUI
import com.zenlafen.tasm.behavior.ui.PropsUpdater
import com.zenlafen.tasm.event.LynxCustomEvent
import com.zenlafen.xelement.input.LynxUIInputNG
import com.zenlafen.xelement.input.`LynxUIInputNG$$MethodInvoker`
import com.zenlafen.xelement.input.LynxUIInputNGShadowNode
import com.zenlafen.xelement.overlay.LynxOverlayDialog
import com.zenlafen.xelement.overlay.LynxUIOverlayNG
import com.zenlafen.xelement.overlay.OverlayRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class XElementBehaviorTest {
    private lateinit var context: LynxContext
    private lateinit var registry: BehaviorRegistry
    private val events = mutableListOf<LynxCustomEvent>()

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        context = LynxContext(activity)
        context.eventEmitter.addListener { events.add(it) }
        LynxEnv.inst().addBehaviors(XElementBehavior().create())
        registry = BehaviorRegistry(LynxEnv.inst().behaviorMap)
    }

    private fun props(vararg values: Pair<String, Any?>) = StylesDiffMap(JavaOnlyMap(mapOf(*values)))

    private fun create(tag: String): LynxUI<*> = registry.get(tag).createUI(context, null)

    @Test
    fun inputTagTakesPropsAndReportsOnlyUserInput() {
        val ui = create("x-input-ng")
        assertTrue(ui is LynxUIInputNG)
        val editText = ui.view as EditText

        PropsUpdater.updateProps(ui, props("placeholder" to "Your answer", "maxlength" to 3))
        PropsUpdater.updateProps(ui, props("value" to "abcdef"))

        assertEquals("Your answer", editText.hint.toString())
        // The length limit also holds for text set by script.
        assertEquals("abc", editText.text.toString())
        assertTrue(events.none { it.name == "input" })

        editText.text.clear()
        editText.append("xy")
        assertEquals("xy", events.last { it.name == "input" }.params["value"])
    }

    @Test
    fun unknownPropTagAndMethod() {
        val ui = create("x-input-ng") as LynxUIInputNG
        PropsUpdater.updateProps(ui, props("placeholder" to "kept"))
        PropsUpdater.updateProps(ui, props("no-such-prop" to "x"))
        assertEquals("kept", ui.view.hint.toString())

        val answers = mutableListOf<List<Any?>>()
        `LynxUIInputNG$$MethodInvoker`().invoke(ui, "noSuchMethod", JavaOnlyMap(), Callback { answers.add(it.toList()) })
        assertEquals(listOf(listOf<Any?>(3)), answers)

        val error = runCatching { create("x-no-such-tag") }.exceptionOrNull()
        assertTrue(error is IllegalArgumentException)
    }

    @Test
    fun overlayTagShowsItsViewInADialogWhileVisible() {
        val ui = create("x-overlay-ng") as LynxUIOverlayNG
        ui.setSign(7)

        PropsUpdater.updateProps(ui, props("level" to 2, "visible" to true))
        ShadowLooper.idleMainLooper()

        assertTrue(ui.dialog.isShowing)
        assertTrue(ui.view.isAttachedToWindow)
        assertEquals(2f, ui.dialog.level)
        assertNotNull(OverlayRegistry.overlays.find { it.dialog === ui.dialog })

        // Back asks script to close; the overlay stays until script hides it.
        ui.dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals("requestclose", events.last().name)
        assertEquals(7, events.last().sign)
        assertTrue(ui.dialog.isShowing)

        PropsUpdater.updateProps(ui, props("visible" to false))
        assertFalse(ui.dialog.isShowing)
        assertNull(ui.overlayId)
        assertNull(OverlayRegistry.overlays.find { it.dialog === ui.dialog })
    }

    @Test
    fun overlaysStayOrderedByLevel() {
        OverlayRegistry.overlays.clear()
        val low = LynxOverlayDialog(context).apply { level = 1f }
        val high = LynxOverlayDialog(context).apply { level = 3f }
        val sameLevel = LynxOverlayDialog(context).apply { level = 3f }
        OverlayRegistry.register(low)
        val highId = OverlayRegistry.register(high)
        OverlayRegistry.register(sameLevel)
        // A new overlay goes before the first one of equal or higher level.
        assertEquals(listOf(low, sameLevel, high), OverlayRegistry.overlays.map { it.dialog })

        OverlayRegistry.unregister("no-such-id")
        OverlayRegistry.unregister(highId)
        assertEquals(listOf(low, sameLevel), OverlayRegistry.overlays.map { it.dialog })
    }

    @Test
    fun inputShadowNodeLineSpacingAndHeight() {
        val node = registry.get("x-input-ng").createShadowNode() as LynxUIInputNGShadowNode
        node.setContext(context)
        val density = context.screenMetrics.density

        PropsUpdater.updateProps(node, props("line-spacing" to "4px"))
        assertEquals(4 * density, node.lineSpacing, 0.001f)
        PropsUpdater.updateProps(node, props("line-spacing" to 3))
        assertEquals(3 * density, node.lineSpacing, 0.001f)
        PropsUpdater.updateProps(node, props("line-spacing" to true))
        assertEquals(0f, node.lineSpacing)

        node.maxHeight = 120
        val atMost = node.measure(100f, MeasureMode.EXACTLY, 80f, MeasureMode.AT_MOST)
        assertEquals(80f, MeasureOutput.getHeight(atMost))
        val undefined = node.measure(100f, MeasureMode.EXACTLY, 0f, MeasureMode.UNDEFINED)
        assertEquals(120f, MeasureOutput.getHeight(undefined))
        assertEquals(100f, MeasureOutput.getWidth(undefined))
    }
}
