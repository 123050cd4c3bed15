package com.zalnovo.lynx.renderkit.internal.formula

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
}
