package com.zalnovo.lynx.renderkit.internal.formula

import android.content.Context
import com.zalnovo.lynx.renderkit.ErrorReport
import com.zalnovo.lynx.renderkit.RenderResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The OneTex formula runtime as RenderKit sees it. OneTex is an optional dependency: it counts as
 * available when both its initializer and its engine classes can be loaded in this process.
 */
internal object FormulaRuntime {
    private val runtimeClasses = listOf(
        "com.edu.onetex.OneTeXInitializer",
        "com.edu.onetex.latex.LaTeXEngine",
    )

    /** Probed at each read; a class that fails to load or link counts as missing. */
    val isAvailable: Boolean
        get() = runtimeClasses.all { name ->
            try {
                Class.forName(name, false, FormulaRuntime::class.java.classLoader)
                true
            } catch (error: ClassNotFoundException) {
                false
            } catch (error: LinkageError) {
                false
            }
        }

    /** Whether [runtime]'s OneTex classes are loaded, so its engine can be asked for its state. */
    fun isLoaded(runtime: FormulaRuntime): Boolean = runtime.isAvailable

    /** Where elements build formulas off the main thread; builds are serialized by [BuildLock]. */
    val dispatcher: CoroutineDispatcher = Dispatchers.Default

    /** The cached artifact of [key] for [page], else a fresh OneTex build that is then cached. */
    fun getOrBuild(config: FormulaConfig, key: FormulaArtifactKey, page: Context): RenderResult<FormulaArtifact, ErrorReport> =
        render(config, key, page, FormulaRuntimeGetOrBuildContinue)

    /** As [getOrBuild]; the build throws a CancellationException once [shouldContinue] turns false. */
    fun render(
        config: FormulaConfig,
        key: FormulaArtifactKey,
        page: Context,
        shouldContinue: () -> Boolean,
    ): RenderResult<FormulaArtifact, ErrorReport> =
        OneTexBuildGateGetOrBuildAction(key, page, shouldContinue, OneTexFormulaEngine, config.toRequest())()
}
