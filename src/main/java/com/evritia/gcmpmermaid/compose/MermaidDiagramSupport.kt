package com.evritia.gcmpmermaid.compose

import android.graphics.BitmapFactory
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.sp
import com.evritia.gcmpmermaid.core.MermaidTheme
import com.evritia.gcmpmermaid.core.TextMeasureRequest
import com.evritia.gcmpmermaid.core.TextMeasurer
import com.evritia.gcmpmermaid.core.TextMetrics
import com.renvenia.android.h.intelligence.R
import com.evritia.gcmpmermaid.core.AssetError2
import com.evritia.gcmpmermaid.core.FormulaKey
import com.evritia.gcmpmermaid.core.MermaidScene
import com.evritia.gcmpmermaid.core.ParseError
import com.evritia.gcmpmermaid.core.ParseResult
import com.evritia.gcmpmermaid.core.SceneColor
import com.evritia.gcmpmermaid.core.SceneTextFontFamily
import com.evritia.gcmpmermaid.core.ScenePoint
import java.net.URL
import java.util.concurrent.CancellationException
import kotlin.math.hypot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** Picks the font family for a label's family; the renderer passes one to use its own fonts. */
fun interface FontFamilyResolver {
    fun resolve(family: SceneTextFontFamily): FontFamily?
}

/** Loads the image assets (icons, images) a diagram names; throws when one cannot be loaded. */
interface MermaidAssetProvider {
    suspend fun load(asset: AssetError2): Endpoints
}

/** Why an asset could not be loaded. */
class FormulaTask(val message: String, val cause: Throwable? = null)

/** A loaded asset: its [image] and pixel size. */
class Endpoints(val image: ImageBitmap, val width: Float, val height: Float)

/** Where the loading of one asset stands. */
sealed class FormulaKeyFactory {
    object Pending : FormulaKeyFactory()
    class Loaded(val resolved: Endpoints) : FormulaKeyFactory()
    class Failed(val failure: FormulaTask) : FormulaKeyFactory()
}

/**
 * The provider used when the caller gives none: loads image assets named by an http(s) URL;
 * icons and other names fail, so they are drawn as placeholders.
 */
internal class AndroidMermaidAssetProvider : MermaidAssetProvider {
    override suspend fun load(asset: AssetError2): Endpoints {
        require(asset.name.startsWith("https://") || asset.name.startsWith("http://")) { "No image source for ${asset.name}" }
        return withContext(Dispatchers.IO) {
            val bitmap = URL(asset.name).openStream().use(BitmapFactory::decodeStream)
                ?: throw IllegalArgumentException("Not an image: ${asset.name}")
            Endpoints(bitmap.asImageBitmap(), bitmap.width.toFloat(), bitmap.height.toFloat())
        }
    }
}

/** Loads each asset name once through [provider]; later requests get the same result. */
internal class CachingMermaidAssetProvider(private val provider: MermaidAssetProvider) : MermaidAssetProvider {
    private val mutex = Mutex()
    private val loaded = HashMap<String, Result<Endpoints>>()

    override suspend fun load(asset: AssetError2): Endpoints = mutex.withLock {
        loaded.getOrPut(asset.name) {
            try {
                Result.success(provider.load(asset))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }.getOrThrow()
}

/** Loads [assets] one by one through [provider], telling [onState] how each ends. */
internal suspend fun resolveAssets(assets: List<AssetError2>, provider: MermaidAssetProvider?, onState: (String, FormulaKeyFactory) -> Unit) {
    for (asset in assets) {
        val state = if (provider == null) {
            FormulaKeyFactory.Failed(FormulaTask("No asset provider for ${asset.name}"))
        } else {
            try {
                FormulaKeyFactory.Loaded(provider.load(asset))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                FormulaKeyFactory.Failed(FormulaTask(e.message ?: e::class.java.name, e))
            }
        }
        onState(asset.id, state)
    }
}

/** Whether formulas are drawn through the formula renderer or left as their text. */
enum class MermaidFormulaRenderingMode { Automatic, PlainText }

/** A formula to draw: the measured [key] in [color]. */
data class FormulaErrorKey(val key: FormulaKey, val color: SceneColor)

fun FormulaKey.withColor(color: SceneColor): FormulaErrorKey = FormulaErrorKey(this, color)

/** Why a formula could not be drawn. */
sealed class MermaidFormulaResult {
    abstract val reason: String

    data class Error(override val reason: String) : MermaidFormulaResult()
}

/** Draws into [bounds] of a draw scope. */
fun interface MermaidDrawer {
    fun draw(scope: DrawScope, bounds: Rect)
}

/** A rendered formula, [width] x [height] with its [baseline] from the top. */
class MermaidDrawable(
    val width: Float,
    val height: Float,
    val baseline: Float,
    val contentDescription: String,
    val renderer: MermaidDrawer,
)

/** Draws formulas; the host hands one in (the LaTeX engine). */
interface MermaidFormulaRenderer {
    suspend fun render(request: FormulaErrorKey): ParseResult<MermaidDrawable, MermaidFormulaResult>
}

/** Renders each request once through [renderer]; failures are not kept, so a later pass may retry. */
internal class CachingMermaidFormulaRenderer(private val renderer: MermaidFormulaRenderer) : MermaidFormulaRenderer {
    private val mutex = Mutex()
    private val rendered = HashMap<FormulaErrorKey, MermaidDrawable>()

    override suspend fun render(request: FormulaErrorKey): ParseResult<MermaidDrawable, MermaidFormulaResult> = mutex.withLock {
        rendered[request]?.let { return@withLock ParseResult.Success(it) }
        renderer.render(request).also { if (it is ParseResult.Success) rendered[request] = it.value }
    }
}

/** Renders [request] through [renderer]; a thrown exception becomes a failure. */
internal suspend fun resolveMermaidFormula(request: FormulaErrorKey, renderer: MermaidFormulaRenderer): ParseResult<MermaidDrawable, MermaidFormulaResult> =
    try {
        renderer.render(request)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ParseResult.Failure(MermaidFormulaResult.Error(e.message ?: e::class.java.name))
    }

/** A laid-out diagram with the formulas drawn for it and those that failed. */
class PreparedScene(
    val result: ParseResult<MermaidScene, ParseError>,
    val assets: Map<FormulaErrorKey, MermaidDrawable>,
    val formulas: Map<FormulaErrorKey, MermaidFormulaResult>,
)

/** The first paint failure of a scene; once set, the scene is no longer drawn. */
internal class RenderExceptionReporter {
    var reported: ParseError.RenderFailure? = null
}

/** One copy of a shadow: moved by [offset], drawn at [opacity]. */
class SegmentSpan(val offset: Offset, val opacity: Float)

/** The drawn part [start] until [end] of contour [index] of a dashed path. */
internal data class FormulaNodes(val start: Float, val end: Float, val index: Int)

/** A laid-out label and the size it takes. */
internal class PageShowTracker(val layout: androidx.compose.ui.text.TextLayoutResult, val width: Float, val height: Float = layout.size.height.toFloat())

enum class MarkerPosition { Start, End }

/**
 * Places a marker at ([x], [y]), the end of a path, with its x axis along the unit vector
 * ([translateX], [translateY]).
 */
data class ArrowTransform(val x: Float, val y: Float, val translateX: Float, val translateY: Float) {
    /** Where marker point [point] lands when [anchor] sits on the path end, scaled by [scale]. */
    fun mapPoint(point: ScenePoint, anchor: ScenePoint, scale: Float): Offset {
        val dx = (point.x - anchor.x) * scale
        val dy = (point.y - anchor.y) * scale
        return Offset(x + dx * translateX - dy * translateY, y + dx * translateY + dy * translateX)
    }

    companion object {
        /** The marker at the start (or end) of the segment [from]-[to]; null when it has no length. */
        fun fromSegment(from: ScenePoint, to: ScenePoint, atStart: Boolean): ArrowTransform? {
            val length = hypot(to.x - from.x, to.y - from.y)
            if (!length.isFinite() || length == 0f) return null
            val at = if (atStart) from else to
            return ArrowTransform(at.x, at.y, (to.x - from.x) / length, (to.y - from.y) / length)
        }
    }
}

/** A marker outline of [points], drawn with [anchor] on the path end. */
internal class ArrowHeadPolygon(val points: List<ScenePoint>, val anchor: ScenePoint, val scale: Float, val strokeWidth: Float)

/** Two crossing lines of a cross marker. */
internal class CrossMarker(
    val firstStart: ScenePoint,
    val firstEnd: ScenePoint,
    val secondStart: ScenePoint,
    val secondEnd: ScenePoint,
    val anchor: ScenePoint,
    val scale: Float,
    val lineWidth: Float = 2f,
)

/** A class diagram marker outline, [filled] or not. */
internal class ClassMarkerShape(val points: List<ScenePoint>, val anchor: ScenePoint, val filled: Boolean)

/**
 * The zoom and pan a pinch has put on the fitted scene: [scale] times the fit scale (1 = fitted),
 * the content moved by [offsetX], [offsetY] pixels from centred.
 */
internal data class Box(val scale: Float = 1f, val offsetX: Float = 0f, val offsetY: Float = 0f)

/** Sans-serif labels in the platform's sans-serif family, monospace ones in its monospace family. */
private val DefaultFontFamilyResolver = FontFamilyResolver { family ->
    when (family) {
        SceneTextFontFamily.SansSerif -> FontFamily.SansSerif
        SceneTextFontFamily.Monospace -> FontFamily.Monospace
    }
}

/** The caller's resolver, or the platform families when it gives none. */
@Composable
internal fun resolveFontFamilyResolver(resolver: FontFamilyResolver?): FontFamilyResolver = resolver ?: DefaultFontFamilyResolver

/** The family of code (monospace) runs in labels. */
@Composable
internal fun rememberDefaultFontFamily(): FontFamily = FontFamily.Monospace

/** CJK text: no CJK font is bundled, so the platform's fallback fonts draw it. */
@Composable
internal fun rememberBundledCjkFontFamily(): FontFamily = FontFamily.Default

/** Mathematical operators and geometric shapes, from the bundled math font. */
@Composable
internal fun rememberBundledMathFontFamily(): FontFamily = remember { FontFamily(Font(R.font.mermaid_math)) }

/** Dingbats and other symbols, from the bundled symbol font. */
@Composable
internal fun rememberBundledSymbolFontFamily(): FontFamily = remember { FontFamily(Font(R.font.mermaid_symbol)) }

internal fun String.cjkFontRanges(): List<IntRange> = findMatchingRanges(CjkFontRanges())

internal fun String.bundledMathFontRanges(): List<IntRange> = findMatchingRanges(BundledMathFontRanges())

internal fun String.bundledSymbolFontRanges(): List<IntRange> = findMatchingRanges(BundledSymbolFontRanges())

/**
 * Measures labels with Compose text layout, in pixels, styled as the canvas draws them: the
 * [resolver]'s family, code runs in [codeFontFamily], CJK, math and symbol runs in their families.
 */
internal class ComposeTextMeasurer(
    private val measurer: androidx.compose.ui.text.TextMeasurer,
    private val density: Density,
    private val resolver: FontFamilyResolver,
    private val codeFontFamily: FontFamily,
    private val cjkFontFamily: FontFamily?,
    private val mathFontFamily: FontFamily?,
    private val symbolFontFamily: FontFamily?,
) : TextMeasurer {
    override fun measure(request: TextMeasureRequest): TextMetrics {
        val fontSize = (request.fontSize / density.density / density.fontScale).sp
        val style = TextStyle(
            fontSize = fontSize,
            fontWeight = toFontWeight(request.fontWeight),
            fontFamily = resolver.resolve(request.fontFamily) ?: FontFamily.Default,
            lineHeight = fontSize * request.lineHeight,
            // The canvas stretches text without its own horizontal scale by 1.06.
            textGeometricTransform = TextGeometricTransform(scaleX = 1.06f),
        )
        val text = buildStyledText(request.text, request.spans, codeFontFamily, cjkFontFamily, mathFontFamily, symbolFontFamily)
        val maxWidth = request.maxWidth.takeIf { it.isFinite() && it < Constraints.Infinity }?.toInt()?.coerceAtLeast(1) ?: Constraints.Infinity
        val layout = measurer.measure(text, style, constraints = Constraints(maxWidth = maxWidth), density = density)
        return TextMetrics(layout.size.width.toFloat(), layout.size.height.toFloat(), layout.lineCount)
    }
}

/** Shown in place of a diagram whose source fails: Mermaid's syntax error notice. */
@Composable
internal fun MermaidErrorDiagram(modifier: Modifier, theme: MermaidTheme, fontFamilyResolver: FontFamilyResolver?) {
    val family = resolveFontFamilyResolver(fontFamilyResolver).resolve(theme.fontFamily)
    val fontSize = with(LocalDensity.current) { theme.fontSize.toSp() }
    BasicText(
        text = "Syntax error in text",
        modifier = modifier,
        style = TextStyle(color = theme.textColor.toColorLong(), fontSize = fontSize, fontFamily = family),
    )
}
