/*
 * Turns Mermaid formula requests into drawables by parsing each request, getting or building a
 * OneTex artifact for it, and rasterizing that artifact into a bitmap. render runs on the
 * builder's dispatcher inside bitmapCache.getOrRender, which supplies the pixel budget to the
 * render lambda. Each stage's failure becomes a MermaidFormulaResult variant.
 * rasterizeOneTexArtifact checks the artifact's type and size, reserves pixels in the shared
 * budget, and keeps that reservation only when drawing succeeds.
 */
package com.zalnovo.lynx.renderkit.internal.mermaid

import android.content.Context
import com.zalnovo.lynx.renderkit.GMResult as RenderKitResult
import com.zalnovo.lynx.renderkit.internal.formula.BuildLock
import com.zalnovo.lynx.renderkit.internal.formula.FormulaArtifact
import com.zalnovo.lynx.renderkit.internal.formula.FormulaArtifactCache
import com.zalnovo.lynx.renderkit.internal.formula.FormulaArtifactKey
import com.zalnovo.lynx.renderkit.internal.formula.FormulaArtifactKeys
import com.zalnovo.lynx.renderkit.internal.formula.FormulaRequest
import com.zalnovo.lynx.renderkit.internal.formula.OneTexFormulaArtifact
import com.zalnovo.lynx.renderkit.internal.formula.OneTexFormulaBuilder
import com.evritia.gcmpmermaid.compose.MermaidDrawable
import com.evritia.gcmpmermaid.compose.MermaidFormulaRenderer
import com.evritia.gcmpmermaid.compose.MermaidFormulaRequest
import com.evritia.gcmpmermaid.compose.MermaidFormulaResult
import com.evritia.gcmpmermaid.core.GMResult
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal class OneTexMermaidFormulaRenderer(
    private val context: Context
) : MermaidFormulaRenderer {

  private val applicationContext = context.applicationContext

  /**
   * Render work runs on the same dispatcher that OneTexFormulaBuilder exposes.
   */
  private val dispatcher: CoroutineDispatcher = OneTexFormulaBuilder.dispatcher

  private val bitmapCache = MermaidFormulaBitmapCache(0)

  /**
   * The isActive callback lets the builder see when the calling coroutine has been cancelled.
   */
  private val buildArtifact =
      { request: FormulaRequest,
        key: FormulaArtifactKey,
        ctx: Context,
        isActive: () -> Boolean ->
        OneTexFormulaBuilder.getOrBuild(request, key, ctx, isActive)
      }

  private val rasterizeArtifact =
      { ctx: Context,
        request: MermaidFormulaRequest,
        artifact: FormulaArtifact,
        budget: FormulaBitmapBudget ->
        rasterizeOneTexArtifact(ctx, request, artifact, budget)
      }

  init {
    // The artifact cache is set up when the renderer is created, so it is ready before any render
    // call.
    FormulaArtifactCache.initialize(applicationContext)
  }

  override suspend fun render(request: MermaidFormulaRequest): GMResult<MermaidDrawable, MermaidFormulaResult> =
      withContext(dispatcher) { bitmapCache.getOrRender(request) { budget ->
        val renderContext = coroutineContext
        // Throws CancellationException when the job is already cancelled, before any parsing or
        // building starts.
        renderContext.ensureActive()
        try {
          // A parse failure is returned unchanged as the result of the getOrRender lambda.
          val formulaRequest =
              when (val parsed = toFormulaRequest(request)) {
                is GMResult.Success -> parsed.value
                is GMResult.Failure -> return@getOrRender parsed
              }
          // The cache key is derived from the parsed request, so requests that parse the same way
          // share one artifact.
          val artifact =
              when (val result = buildArtifact(formulaRequest, FormulaArtifactKeys.keyFor(formulaRequest), context) { renderContext.isActive }) {
                is RenderKitResult.Success -> result.value
                is RenderKitResult.Failure ->
                  return@getOrRender GMResult.Failure(
                      if (result.error.code == "invalid-size") {
                        MermaidFormulaResult.InvalidSize(result.error.message)
                      } else {
                        MermaidFormulaResult.RenderFailed(result.error.message)
                      }
                  )
              }
          // Drawing is serialized under BuildLock, which also gets the render coroutine's
          // cancellation check.
          BuildLock.runLocked({ renderContext.isActive }) {
            rasterizeArtifact(applicationContext, request, artifact, budget)
          }
        } catch (error: LinkageError) {
          GMResult.Failure(
              MermaidFormulaResult.RenderFailed(
                  "OneTex runtime is unavailable (${error.javaClass.simpleName})."
              )
          )
        }
      } }
}

internal fun rasterizeOneTexArtifact(
    context: Context,
    request: MermaidFormulaRequest,
    artifact: FormulaArtifact,
    budget: FormulaBitmapBudget
): GMResult<MermaidDrawable, MermaidFormulaResult> {
  val oneTexArtifact = artifact as? OneTexFormulaArtifact
      ?: return GMResult.Failure(
          MermaidFormulaResult.Unsupported("OneTex returned an unsupported artifact type.")
      )
  if (oneTexArtifact.hasCustomViews) {
    return GMResult.Failure(
        MermaidFormulaResult.Unsupported(
            "OneTex formulas containing custom Android views cannot be drawn on Mermaid Canvas."
        )
    )
  }
  val width = oneTexArtifact.content.width
  val height = oneTexArtifact.content.height
  if (width <= 0 || height <= 0) {
    return GMResult.Failure(
        MermaidFormulaResult.InvalidSize("OneTex returned an invalid bitmap size.")
    )
  }
  // The product is computed in Long because Int would overflow, for example 50,000 × 50,000 =
  // 2,500,000,000.
  val pixels = height.toLong() * width
  val rasterize = { drawOneTexArtifact(context, request, oneTexArtifact, width, height) }
  // A fixed per-bitmap cap, checked before the shared budget is touched.
  if (pixels > 4_000_000L) {
    return GMResult.Failure(
        MermaidFormulaResult.TooLarge("OneTex formula bitmap exceeds the 4000000 pixel limit.")
    )
  }
  // Reserve the bitmap's pixels in the shared budget before drawing.
  val reserved = synchronized(budget) {
    // Comparing against limit minus pixels keeps the sum from overflowing. For example, with limit
    // 10,000,000, reserved 7,000,000 and pixels 4,000,000, the check is 7,000,000 <= 6,000,000,
    // which is false, so the result is TooLarge. A limit of zero or less means nothing can be
    // reserved.
    if (pixels > 0L && budget.limitPixels > 0L && budget.reservedPixels <= budget.limitPixels - pixels) {
      budget.reservedPixels += pixels
      true
    } else {
      false
    }
  }
  if (!reserved) {
    return GMResult.Failure(
        MermaidFormulaResult.TooLarge("OneTex formula bitmaps exceed the ${budget.limitPixels} pixel budget.")
    )
  }
  // A drawn bitmap keeps its reservation; any failure gives the pixels back.
  var keepReservation = false
  try {
    val result =
        try {
          rasterize()
        } catch (e: CancellationException) {
          // Cancellation is rethrown so the coroutine really cancels, and the finally block still
          // returns the reserved pixels.
          throw e
        } catch (e: Exception) {
          // A blank or null exception message is replaced with a message that names the exception
          // class.
          GMResult.Failure(
              MermaidFormulaResult.RenderFailed(
                  e.message?.takeUnless { it.isBlank() }
                      ?: "OneTex bitmap rendering failed with ${e.javaClass.simpleName}."
              )
          )
        }
    keepReservation = result is GMResult.Success
    return result
  } finally {
    if (!keepReservation) {
      synchronized(budget) {
        if (pixels > 0L) {
          val remaining = budget.reservedPixels - pixels
          // Subtracts this request's pixels and clamps at zero, so the shared counter never goes
          // negative.
          budget.reservedPixels = if (remaining >= 0L) remaining else 0L
        }
      }
    }
  }
}
