package com.zalnovo.lynx.renderkit

import android.os.Looper
import androidx.activity.ComponentActivity
import com.zalnovo.lynx.renderkit.internal.mermaid.MermaidView
import com.zenlafen.react.bridge.JavaOnlyMap
import com.zenlafen.tasm.LynxEnv
import com.zenlafen.tasm.LynxViewBuilder
import com.zenlafen.tasm.behavior.Behavior
import com.zenlafen.tasm.behavior.BehaviorRegistry
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.StylesDiffMap
import com.zenlafen.tasm.behavior.ui.PropsUpdater
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RenderKitInstallerTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun globalInstallRegistersTheMermaidElementAndTheHostModule() {
        LynxEnv.inst().init(activity)
        RenderKitInstaller.installGlobally()

        val registry = BehaviorRegistry(LynxEnv.inst().behaviorMap)
        val ui = registry.get("renderkit-mermaid-view").createUI(LynxContext(activity), null)
        val source = "flowchart LR\n  A[Question] --> B[Answer]\n"
        PropsUpdater.updateProps(ui, StylesDiffMap(JavaOnlyMap(mapOf("source" to source))))
        assertEquals(source, (ui.view as MermaidView).renderer.sourceText.value)
        // resvg is not in this build, so its element is left out; OneTex's stand-in is, so the
        // formula element is there, though its engine never reports itself initialized.
        assertNull(LynxEnv.inst().behaviorMap["renderkit-svg-view"])
        assertNotNull(LynxEnv.inst().behaviorMap["renderkit-latex-view"])

        val module = LynxEnv.inst().moduleFactory.b("RKRenderKitHostServices")!!.module as RenderKitHostModule
        @Suppress("UNCHECKED_CAST")
        val capabilities = module.getCapabilities()["capabilities"] as Map<String, Boolean>
        assertTrue(capabilities.getValue("diagram.mermaid.render"))
        assertFalse(capabilities.getValue("diagram.svg.resvg"))
        assertFalse(capabilities.getValue("formula.render"))
        assertTrue(module.getDiagnostics().any { (it as Map<*, *>)["code"] == "onetex-not-initialized" })
        // Runs the Compose work the new source posted, which the next test's looper would drop.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun installRejectsAForeignOwnerAndOtherHostServices() {
        val builder = LynxViewBuilder()
        builder.c.add(Behavior("renderkit-mermaid-view"))
        val error = assertThrows(RenderKitConfigurationException::class.java) { RenderKitInstaller.installInto(builder) }
        assertEquals(
            "Component 'renderkit-mermaid-view' is owned by ${Behavior::class.java.name}.",
            error.message,
        )
        // Nothing was published, so a retry runs every step again and fails the same way.
        assertTrue(builder.lynxRuntimeOptions.wrappers.isEmpty())
        assertFalse(RenderKitInstaller.tryInstallInto(builder))

        // The default services are bound to the process by the first install; others are refused.
        assertFalse(RenderKitInstaller.tryInstallInto(LynxViewBuilder(), HostServices()))
    }
}
