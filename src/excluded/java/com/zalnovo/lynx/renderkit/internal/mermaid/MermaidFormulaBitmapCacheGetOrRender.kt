package com.zalnovo.lynx.renderkit.internal.mermaid

import com.evritia.gcmpmermaid.compose.FormulaErrorKey
import com.evritia.gcmpmermaid.compose.MermaidDrawable
import com.evritia.gcmpmermaid.compose.MermaidFormulaResult
import com.evritia.gcmpmermaid.core.ParseResult
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock

/**
 * Gets a formula drawable from the cache or renders it when missing.
 *
 * Looks up the cache by [request]. On a cache hit returns the cached drawable immediately.
 * When the cache already holds its maximum number of entries, returns a `CacheFull` failure.
 * Otherwise runs [render] with the cache's budget.
 *
 * Failed renders are not cached; a later retry can attempt the same formula again. A successful
 * drawable is stored when OneTex returns `Success`.
 */
internal suspend fun MermaidFormulaBitmapCache.getOrRender(
  request: FormulaErrorKey,
  render: suspend (budget: FormulaBitmapBudget) -> ParseResult<MermaidDrawable, MermaidFormulaResult>,
): ParseResult<MermaidDrawable, MermaidFormulaResult> =
  mutex.withLock {
    // Cancellation is checked after acquiring the lock, before the cache is read or a render
    // starts.
    currentCoroutineContext().ensureActive()

    val cached = cache[request]
    if (cached != null) {
      return@withLock ParseResult.Success(cached)
    }
    // A full cache returns a failure instead of evicting entries. Hits are still served, because
    // the lookup runs first.
    if (cache.size >= maxEntries) {
      return@withLock ParseResult.Failure(
        MermaidFormulaResult.CacheFull(
          reason = "OneTex formula bitmap cache exceeds the $maxEntries entry limit.",
        ),
      )
    }
    // Render runs while holding the mutex. Renders are serialized, and a waiting caller for the
    // same request finds it cached.
    val result = render(budget)
    when (result) {
      is ParseResult.Success ->
        cache[request] = result.value

      is ParseResult.Failure -> Unit
    }
    result
  }
