package com.zenlafen.tasm.image

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.JavaOnlyMap
import com.zenlafen.tasm.LynxEnv
import com.zenlafen.tasm.behavior.BehaviorRegistry
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.StylesDiffMap
import com.zenlafen.tasm.behavior.ui.PropsUpdater
import com.zenlafen.tasm.event.EventsListener
import com.zenlafen.tasm.event.LynxCustomEvent
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LynxImageUITest {
    private lateinit var context: LynxContext
    private val events = mutableListOf<LynxCustomEvent>()

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        initJvmFresco(activity)
        context = LynxContext(activity)
        context.eventEmitter.addListener { events.add(it) }
    }

    @After
    fun tearDown() = resetFresco()

    private fun png(name: String, width: Int, height: Int): String {
        val file = File(context.cacheDir, name)
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file).toString()
    }

    private fun props(vararg values: Pair<String, Any?>) = StylesDiffMap(JavaOnlyMap(mapOf(*values)))

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    @Test
    fun imageTagLoadsItsSourceAndPlaceholderIntoTheView() {
        val ui = BehaviorRegistry(LynxEnv.inst().behaviorMap).get("image").createUI(context, null) as LynxImageUI
        ui.setSign(7, "cover")
        ui.setEvents(mapOf("load" to EventsListener("load", "bindEvent"), "error" to EventsListener("error", "bindEvent")))
        ui.updateLayout(0, 0, 100, 80, 4, 4, 4, 4, 0, 0, 0, 0)
        val view = ui.view

        PropsUpdater.updateProps(
            ui,
            props("src" to png("photo.png", 64, 48), "placeholder" to png("blank.png", 8, 8), "mode" to "aspectFit", "no-such-prop" to 1),
        )
        assertTrue(view.imageLoading)
        waitFor { !view.imageLoading && !view.placeholderLoading }

        assertEquals(64, view.image.get().width)
        assertEquals(48, view.image.get().height)
        assertEquals(8, view.placeholder.get().width)
        assertEquals("aspectFit", view.options.mode)
        assertEquals(92, view.width - view.paddingLeft - view.paddingRight)
        val load = events.single()
        assertEquals(7, load.sign)
        assertEquals("load", load.name)
        assertEquals(64, load.params["width"])

        // A new source replaces the old image, whose bitmap is released; a missing file empties
        // the slot and sends the error event.
        val first = view.image
        PropsUpdater.updateProps(ui, props("src" to Uri.fromFile(File(context.cacheDir, "missing.png")).toString()))
        waitFor { !view.imageLoading }
        assertFalse(first.isValid)
        assertNull(view.image)
        assertEquals("error", events.last().name)

        val placeholder = view.placeholder
        ui.destroy()
        assertFalse(placeholder.isValid)
        assertNull(view.placeholder)
    }

    @Test
    fun imageMethodsRunByNameAndAnUnknownOneAnswersThree() {
        val ui = LynxImageUI(context)
        ui.updateLayout(0, 0, 30, 20, 0, 0, 0, 0, 0, 0, 0, 0)
        val answers = mutableListOf<List<Any?>>()
        val callback = Callback { args -> answers.add(args.toList()) }
        val invoker = `LynxImageUI$$MethodInvoker`()

        invoker.invoke(ui, "requestUIInfo", JavaOnlyMap(), callback)
        assertEquals(30, (answers.single()[1] as JavaOnlyMap).getInt("width"))
        invoker.invoke(ui, "noSuchMethod", JavaOnlyMap(), callback)
        assertEquals(listOf<Any?>(3), answers.last())
    }

    @Test(expected = IllegalArgumentException::class)
    fun unknownTagHasNoBehavior() {
        BehaviorRegistry(LynxEnv.inst().behaviorMap).get("no-such-tag")
    }
}
