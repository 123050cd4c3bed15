package com.evritia.gcmpmermaid.compose

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.ComposeView
import com.evritia.gcmpmermaid.core.AssetError2
import com.evritia.gcmpmermaid.core.Bounds
import com.evritia.gcmpmermaid.core.DiagramErrorInfo
import com.evritia.gcmpmermaid.core.DiagramElement
import com.evritia.gcmpmermaid.core.MermaidScene
import com.evritia.gcmpmermaid.core.ParseError
import com.evritia.gcmpmermaid.core.ParseResult
import com.evritia.gcmpmermaid.core.SceneAssetKind
import com.evritia.gcmpmermaid.core.SceneColor
import com.evritia.gcmpmermaid.core.SceneElement
import com.evritia.gcmpmermaid.core.ScenePath
import com.evritia.gcmpmermaid.core.ScenePoint
import com.evritia.gcmpmermaid.core.SceneShapeViewportFit
import com.evritia.gcmpmermaid.core.SceneTextAlignment
import com.evritia.gcmpmermaid.core.SceneTextFontFamily
import com.evritia.gcmpmermaid.core.SceneTextWeight
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MermaidSceneCanvasTest {
    private fun scene(vararg elements: SceneElement) = MermaidScene("test", 200f, 100f, 8f, elements.toList())

    private fun show(content: @Composable () -> Unit): ComposeView {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        view.setContent(content)
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }

    @Test
    fun assetNodesAreLoadedThroughTheProviderAndEachEndIsReported() {
        val image = AssetError2("img", "https://example.invalid/a.png", SceneAssetKind.Image, Bounds(0f, 0f, 40f, 20f), 0)
        val icon = AssetError2("icon", "fa:car", SceneAssetKind.Icon, Bounds(50f, 0f, 70f, 20f), 1)
        val provider = object : MermaidAssetProvider {
            override suspend fun load(asset: AssetError2): Endpoints =
                if (asset.kind == SceneAssetKind.Image) Endpoints(Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).asImageBitmap(), 8f, 4f) else error("no icon pack for ${asset.name}")
        }
        val loaded = mutableListOf<Pair<String, Float>>()
        val failed = mutableListOf<Pair<String, String>>()
        show {
            MermaidSceneCanvas(
                scene(image, icon),
                assetProvider = provider,
                onAssetError = { asset, failure -> failed += asset.id to failure.message },
                onAssetResolved = { asset, resolved -> loaded += asset.id to resolved.width },
                formulaArtifacts = emptyMap(),
            )
        }
        assertEquals(listOf("icon" to "no icon pack for fa:car"), failed)
        assertEquals(listOf("img" to 8f), loaded)
    }

    /** Robolectric runs no draw pass of its own: paints the view [times] times. */
    private fun ComposeView.paint(times: Int = 1) =
        repeat(times) { draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))) }

    @Test
    fun aLaidOutDiagramIsPaintedWithoutReportingAnError() {
        val errors = mutableListOf<DiagramErrorInfo>()
        val results = mutableListOf<ParseResult<MermaidScene, ParseError>>()
        show {
            MermaidDiagram(
                "flowchart TD\n  A[Start] --> B{Check}\n  B -.-> C((Done))\n  B --x D{{Retry}}\n",
                onError = { errors += it },
                onRenderResult = { results += it },
            )
        }.paint()
        assertTrue(results.single() is ParseResult.Success)
        assertEquals(emptyList<DiagramErrorInfo>(), errors)
    }

    @Test
    fun aPaintFailureIsReportedOnceAndTheSceneIsNoLongerDrawn() {
        // A wrapped label far wider than layout constraints can hold makes text layout throw.
        val label = DiagramElement(
            "wide", Bounds(0f, 0f, 1e7f, 20f), SceneColor(0xFF000000L), 16f, SceneTextFontFamily.SansSerif,
            SceneTextWeight.Normal, SceneTextAlignment.Center, 0, true,
        )
        val failures = mutableListOf<ParseError.RenderFailure>()
        val view = show {
            MermaidSceneCanvasInternal(scene(label), "key", Modifier, null, null, null, emptyMap(), null, null, null, true) { failures += it }
        }
        view.paint(times = 2)
        assertTrue(failures.single().cause is IllegalArgumentException)
    }

    @Test
    fun pathsAreBuiltFromTheirPointsOrFittedFromTheirViewBoxAndBadPathDataFails() {
        val bounds = Rect(10f, 20f, 210f, 220f)
        // Points count from the shape's top-left corner and are never scaled.
        val points = ScenePath(points = listOf(ScenePoint(0f, 0f), ScenePoint(100f, 0f), ScenePoint(100f, 50f)))
            .buildPath(bounds, null, SceneShapeViewportFit.Stretch)
        assertEquals(Rect(10f, 20f, 110f, 70f), (points as ParseResult.Success).value.getBounds())
        // A 100x50 view box met in 200x200 is scaled by 2 and centred vertically.
        val fitted = ScenePath(pathData = "M0 0 L100 50").buildPath(bounds, Rect(0f, 0f, 100f, 50f), SceneShapeViewportFit.MeetCenter)
        assertEquals(Rect(10f, 70f, 210f, 170f), (fitted as ParseResult.Success).value.getBounds())
        val stretched = ScenePath(pathData = "M0 0 L100 50").buildPath(bounds, Rect(0f, 0f, 100f, 50f), SceneShapeViewportFit.Stretch)
        assertEquals(Rect(10f, 20f, 210f, 220f), (stretched as ParseResult.Success).value.getBounds())
        assertTrue(ScenePath(pathData = "M0 0 L1e").buildPath(bounds, null, SceneShapeViewportFit.Stretch) is ParseResult.Failure)
    }
}
