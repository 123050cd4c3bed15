package com.evritia.gcmpmermaid.core

/**
 * Outcome of parsing or laying out a diagram: the value on success, the error on failure.
 */
sealed class ParseResult<out T, out E> {
    data class Success<out T>(val value: T) : ParseResult<T, Nothing>()

    data class Failure<out E>(val error: E) : ParseResult<Nothing, E>() {
        /** Same as [error]; some callers read the failure's payload under this name. */
        val value: E get() = error
    }
}

/** Line and column (both 1-based) of a place in the Mermaid source. */
data class SourceLocation(val line: Int, val column: Int)

/**
 * Why a source could not be turned into a scene.
 */
sealed class ParseError {
    abstract val message: String
    open val location: SourceLocation? get() = null

    /** The source does not follow the diagram's grammar at [line]:[column]. */
    data class SyntaxError(val line: Int, val column: Int, override val message: String) : ParseError() {
        override val location: SourceLocation get() = SourceLocation(line, column)
    }

    /** The source is well formed but describes something the diagram cannot hold. */
    data class InvalidInputError(override val message: String) : ParseError()

    /**
     * The source asks for something only a browser can supply (a DOM element, an arc in an edge
     * label path); [location] names what it asked for.
     */
    class TextSource(location: String, override val message: String = "$location cannot be resolved natively") : ParseError()

    /** Drawing the scene threw. */
    data class RenderFailure(override val message: String, val cause: Throwable?, override val location: SourceLocation?) : ParseError() {
        companion object {
            fun from(e: Throwable, location: SourceLocation?): RenderFailure =
                RenderFailure(e.message ?: e::class.java.name, e, location)
        }
    }

    /** An exception escaped the engine. */
    data class Unexpected(override val message: String, val cause: Throwable?, override val location: SourceLocation?) : ParseError() {
        companion object {
            fun from(e: Throwable, location: SourceLocation?): Unexpected =
                Unexpected(e.message ?: e::class.java.name, e, location)
        }
    }
}

/** What the renderer hands to its error callback. */
data class DiagramErrorInfo(
    val message: String,
    val location: SourceLocation?,
    val source: String,
)
