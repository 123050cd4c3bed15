/*
 * Returns the cached formula artifact for a key and page, or builds one through the engine under
 * the shared BuildLock and caches it if the build succeeds. The shouldContinue check is polled
 * before each costly step, and a false answer throws CancellationException rather than returning a
 * failure.
 */
package com.zalnovo.lynx.renderkit.internal.formula

import android.content.Context
import com.zalnovo.lynx.renderkit.ErrorReport
import com.zalnovo.lynx.renderkit.RenderResult
import java.util.concurrent.CancellationException
import kotlin.concurrent.withLock

internal class OneTexBuildGateGetOrBuildAction(
    private val key: FormulaArtifactKey,
    private val page: Context,
    private val shouldContinue: () -> Boolean,
    private val engine: FormulaEngine,
    private val request: FormulaRequest,
) : () -> RenderResult<FormulaArtifact, ErrorReport> {
    override fun invoke(): RenderResult<FormulaArtifact, ErrorReport> {
        FormulaArtifactCache.find(key, page)?.let { return RenderResult.Success(it) }
        // Checked before waiting on the lock, so a cancelled request does not queue behind other
        // builds.
        if (!shouldContinue()) throw CancellationException("Formula build cancelled")

        // Builds are serialized; the cache is checked again once the lock is held.
        return BuildLock.lock.withLock {
            if (!shouldContinue()) throw CancellationException("Formula build cancelled")
            FormulaArtifactCache.find(key, page)?.let { return@withLock RenderResult.Success(it) }
            // Polled once more after the second cache miss, so the engine is not started for a
            // request cancelled while it waited.
            if (!shouldContinue()) throw CancellationException("Formula build cancelled")

            engine.build(request).also { result ->
                if (result is RenderResult.Success) {
                    // Failures are returned without being cached, so the next call for the same
                    // key tries the build again.
                    FormulaArtifactCache.store(key, result.value, page)
                }
            }
        }
    }
}
