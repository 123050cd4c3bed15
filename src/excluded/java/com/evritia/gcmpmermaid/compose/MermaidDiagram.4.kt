package com.evritia.gcmpmermaid.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import com.evritia.gcmpmermaid.core.AssetError2
import com.evritia.gcmpmermaid.core.DiagramElement
import com.evritia.gcmpmermaid.core.GroupShape
import com.evritia.gcmpmermaid.core.MermaidScene
import com.evritia.gcmpmermaid.core.MermaidSceneViewportSizing
import com.evritia.gcmpmermaid.core.NodeInteraction
import com.evritia.gcmpmermaid.core.ParseError
import com.evritia.gcmpmermaid.core.SceneColor
import com.evritia.gcmpmermaid.core.SceneShape
import java.util.concurrent.CancellationException
import kotlin.math.min
import kotlin.math.roundToInt

val BLACK = SceneColor(0xFF000000)

/**
 * UTF-16 high surrogate code units.
 */
val HIGH_SURROGATE_RANGE = 0xD800..0xDBFF

/**
 * UTF-16 low surrogate code units.
 */
val lowSurrogateRange = 0xDC00..0xDFFF

/**
 * Draws a laid-out [scene] on a [Canvas]: resolves its asset nodes through [assetProvider],
 * animates flagged edges, forwards taps to [onNodeInteraction] and reports the first paint-phase
 * exception per [scene] and [renderErrorKey] to [onRenderException], after which drawing stops.
 */
@Composable
@Suppress("LongParameterList")
internal fun MermaidSceneCanvasInternal(
    scene: MermaidScene,
    renderErrorKey: Any,
    modifier: Modifier,
    contentDescription: String,
    fontFamilyResolver: FontFamilyResolver?,
    assetProvider: MermaidAssetProvider?,
    formulaArtifacts: Map<FormulaErrorKey, MermaidDrawable>,
    onAssetError: (AssetError2, AssetFailure) -> Unit,
    onAssetResolved: (AssetError2, Endpoints) -> Unit,
    onNodeInteraction: ((NodeInteraction) -> Unit)?,
    respectSourceViewportSizing: Boolean,
    onRenderException: ((ParseError.RenderFailure) -> Unit)? = null,
) {
    // Holds up to 256 measured text layouts across frames.
    val textMeasurer = rememberTextMeasurer(cacheSize = 256)
    val effectiveFontFamilyResolver = FontSwitchMaps.effectiveResolver(fontFamilyResolver)
    val monospaceFontFamily = FontSwitchMaps.monospace()
    // The bundled fallback families are only loaded when no resolver was given and some text needs them.
    val hasCjkText =
        remember(scene) {
            // The scan runs once per scene and checks each code point, not each UTF-16 unit.
            scene.elements.asSequence().filterIsInstance<DiagramElement>().any { element ->
                element.text
                    .findMatchingRanges { codePoint -> Character.isIdeographic(codePoint) }
                    .isNotEmpty()
            }
        }
    // A caller-supplied resolver always takes precedence, so the bundled families stay null even
    // when matching text exists.
    val cjkFontFamily =
        if (fontFamilyResolver == null && hasCjkText) {
            FontSwitchMaps.cjk()
        } else {
            null
        }
    val hasMathText =
        remember(scene) {
            scene.elements.asSequence().filterIsInstance<DiagramElement>().any { element ->
                element.text
                    .findMatchingRanges { codePoint -> codePoint in 0x1D400..0x1D7FF }
                    .isNotEmpty()
            }
        }
    val mathFontFamily =
        if (fontFamilyResolver == null && hasMathText) {
            FontSwitchMaps.math()
        } else {
            null
        }
    val hasSymbolText =
        remember(scene) {
            scene.elements.asSequence().filterIsInstance<DiagramElement>().any { element ->
                element.text
                    .findMatchingRanges { codePoint -> codePoint in 0x2190..0x27BF }
                    .isNotEmpty()
            }
        }
    val symbolFontFamily =
        if (fontFamilyResolver == null && hasSymbolText) {
            FontSwitchMaps.symbol()
        } else {
            null
        }
    val density = LocalDensity.current
    val touchSlop = LocalViewConfiguration.current.touchSlop
    // The pointerInput and produceState coroutines are not keyed on these callbacks. Reading them
    // through updated state lets them call the newest lambdas without restarting.
    val currentInteractionHandler by rememberUpdatedState(onNodeInteraction)
    val currentAssetErrorHandler by rememberUpdatedState(onAssetError)
    val currentAssetResolvedHandler by rememberUpdatedState(onAssetResolved)
    val currentRenderExceptionHandler by rememberUpdatedState(onRenderException)
    // Keyed on scene and renderErrorKey, so a new scene or a new key gives a fresh reporter and
    // drawing resumes after an earlier failure.
    val renderExceptionReporter = remember(scene, renderErrorKey) { RenderExceptionReporter() }
    val viewport by remember(scene) { mutableStateOf(ViewportState(0)) }
    val sceneAssets: List<AssetError2> =
        remember(scene) { scene.elements.filterIsInstance<AssetError2>() }
    // Every asset starts out pending until the provider reports on it.
    val initialAssetStates: Map<String, FormulaKeyFactory> =
        remember(sceneAssets) {
            sceneAssets.associate { it.id to FormulaKeyFactory.Pending }
        }
    // This restarts whenever the asset list or the provider changes. Each restart begins again
    // from the all-pending map.
    val assetStates by produceState<Map<String, FormulaKeyFactory>>(initialAssetStates, sceneAssets, assetProvider) {
        val assetsById = sceneAssets.associateBy { it.id }
        resolveAssets(sceneAssets, assetProvider) { id, state ->
            value = value + (id to state)
            // Ids the scene does not contain are still stored in the map but produce no callback.
            val asset = assetsById[id] ?: return@resolveAssets
            when (state) {
                is FormulaKeyFactory.Failed -> currentAssetErrorHandler(asset, state.failure)
                is FormulaKeyFactory.Loaded -> currentAssetResolvedHandler(asset, state.resolved)
                else -> Unit
            }
        }
    }
    val hasAnimatedEdges = remember(scene) { scene.elements.any { it is GroupShape && it.animated } }
    // The infinite transition is only created for scenes with animated edges. Static scenes get a
    // constant 0 and no per-frame recomposition.
    val animationTimeMillis: Float =
        if (hasAnimatedEdges) {
            val transition =
                rememberInfiniteTransition(
                    label = "Mermaid edge animation clock",
                )
            // Linear 0 to 100000 over 100 s with Restart, so the value is elapsed milliseconds and
            // wraps back to 0 every 100 seconds.
            val animatedT by transition.animateFloat(
                initialValue = 0f,
                targetValue = 100_000f,
                animationSpec =
                    infiniteRepeatable(
                        animation = tween(durationMillis = 100_000, easing = LinearEasing),
                        repeatMode = RepeatMode.Restart,
                    ),
                label = "Mermaid edge animation time",
            )
            animatedT
        } else {
            0f
        }
    Canvas(
        modifier = modifier
            .let {
                // Fit sizing ignores the scene's own size and simply fills whatever the modifier
                // allows.
                if (respectSourceViewportSizing && scene.viewportSizing != MermaidSceneViewportSizing.Fit) {
                    // Size the canvas to the scene's own viewport, clamped to the incoming constraints.
                    it.layout { measurable, constraints ->
                        val width = constraints.constrainWidth(scene.width.roundToInt())
                        val height = constraints.constrainHeight(scene.height.roundToInt())
                        // The child is measured at exactly the clamped size, so the canvas never
                        // differs from the reported layout size.
                        val placeable = measurable.measure(Constraints.fixed(width, height))
                        layout(width, height) { placeable.place(0, 0) }
                    }
                } else {
                    it
                }
            }.clipToBounds()
            .semantics(mergeDescendants = false) {
                this.contentDescription = contentDescription
            }.pointerInput(scene, touchSlop) {
                awaitEachGesture {
                    val down = awaitFirstDown()
                    // A cancelled gesture, such as a pointer taken by a parent scroll, yields null
                    // and produces no interaction.
                    val up = waitForUpOrCancellation() ?: return@awaitEachGesture
                    // A pointer that travelled farther than the touch slop was a drag, not a tap.
                    if ((up.position - down.position).getDistance() > touchSlop) return@awaitEachGesture
                    val handler = currentInteractionHandler ?: return@awaitEachGesture
                    scene.interactionAt(up.position, size, viewport)?.let(handler)
                }
            },
    ) {
        // Once a paint failure has been reported, stop drawing instead of failing every frame.
        if (renderExceptionReporter.reported != null) return@Canvas
        try {
            drawRect(color = scene.background.toComposeColor())
            val sceneWidth = scene.width
            val sceneHeight = scene.height
            // The background is drawn before this check, so an empty or degenerate scene still
            // shows its background colour.
            if (sceneWidth <= 0f || sceneHeight <= 0f) return@Canvas
            // The scene inset is a margin around the content; negative insets count as none.
            val inset = scene.inset.coerceAtLeast(0f)
            val contentW = sceneWidth + inset * 2f
            val contentH = sceneHeight + inset * 2f
            // For example, a 200x100 scene with inset 10 gives 220x120 content. On a 440x180
            // canvas the fit scale is min(2, 1.5) = 1.5. The offset is then ((440 - 330) / 2, 0) =
            // (55, 0), and the inset adds another 15 on each axis.
            val fitScale = min(size.width / contentW, size.height / contentH)
            val drawScale = fitScale * viewport.scale
            val offset =
                Offset(
                    (size.width - contentW * drawScale) / 2f,
                    (size.height - contentH * drawScale) / 2f,
                )
            withTransform({
                translate(
                    offset.x + viewport.offsetX + inset * drawScale,
                    offset.y + viewport.offsetY + inset * drawScale,
                )
                // Scaling about the origin after the translate makes scene point (0,0) land
                // exactly on the translated corner.
                scale(drawScale, drawScale, pivot = Offset.Zero)
            }) {
                scene.elements.forEach { element ->
                    when (element) {
                        is AssetError2 -> {
                            when (val assetState = assetStates[element.id]) {
                                is FormulaKeyFactory.Loaded -> drawIconAsset(element, assetState.resolved.image)
                                is FormulaKeyFactory.Failed ->
                                    drawAssetNode(element, textMeasurer, density.density, density.fontScale)
                                FormulaKeyFactory.Pending, null -> {
                                    // Placeholder box while the asset is still loading.
                                    val bounds = element.bounds.toComposeRect()
                                    drawRect(color = Color(0xFFE5E7EB), topLeft = bounds.topLeft, size = bounds.size)
                                }
                                else -> Unit
                            }
                        }
                        is SceneShape -> drawShape(element)
                        is GroupShape -> drawEdge(element, animationTimeMillis)
                        is DiagramElement -> {
                            if (element.inlineContent != null) {
                                // Inline content is drawn child by child with the same text
                                // settings as plain text blocks.
                                drawElement(element, formulaArtifacts) { scope, child ->
                                    scope.drawTextBlock(
                                        child,
                                        textMeasurer,
                                        density.density,
                                        density.fontScale,
                                        effectiveFontFamilyResolver,
                                        monospaceFontFamily,
                                        cjkFontFamily,
                                        mathFontFamily,
                                        symbolFontFamily,
                                    )
                                }
                            } else {
                                val formula = element.formula
                                // The font size is part of the key, so the same formula at
                                // different sizes uses separate artifacts.
                                val formulaKey = if (formula == null) null else formulaArtifactKey(formula, element.fontSize)
                                val artifact = if (formulaKey != null) formulaArtifacts[formulaKey] else null
                                // Text falls back to plain drawing when no prepared formula artifact exists.
                                if (artifact == null) {
                                    drawTextBlock(
                                        element,
                                        textMeasurer,
                                        density.density,
                                        density.fontScale,
                                        effectiveFontFamilyResolver,
                                        monospaceFontFamily,
                                        cjkFontFamily,
                                        mathFontFamily,
                                        symbolFontFamily,
                                    )
                                } else {
                                    drawFormulaArtifact(element, artifact)
                                }
                            }
                        }
                        else -> Unit
                    }
                }
            }
        } catch (exception: CancellationException) {
            // Cancellation is rethrown so that it is never recorded as a render failure, which
            // would otherwise stop all later drawing of this scene.
            throw exception
        } catch (exception: Exception) {
            val handler = currentRenderExceptionHandler
            // Only the first failure is reported.
            if (renderExceptionReporter.reported == null) {
                // The failure is stored before the handler runs, so the next frame returns early
                // even if the handler triggers a redraw.
                val error = ParseError.RenderFailure.from(exception, null)
                renderExceptionReporter.reported = error
                handler?.invoke(error)
            }
        }
    }
}
