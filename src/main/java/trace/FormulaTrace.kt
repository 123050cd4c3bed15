package trace

import com.zalnovo.lynx.renderkit.ErrorReport
import com.zalnovo.lynx.renderkit.RenderResult

/**
 * Runs one RenderKit step and turns an exception it throws into a failure report naming the step,
 * with the generic native failure code. Errors (such as OutOfMemoryError) are not caught.
 */
object FormulaTrace {
    inline fun <T> run(capability: String, operation: String, stage: String, block: () -> T): RenderResult<T, ErrorReport> =
        runIo(capability, operation, stage) { RenderResult.Success(block()) }

    /**
     * For steps, such as file writes, that answer with a result of their own.
     */
    inline fun <T> runIo(
        capability: String,
        operation: String,
        stage: String,
        block: () -> RenderResult<T, ErrorReport>,
    ): RenderResult<T, ErrorReport> =
        try {
            block()
        } catch (e: Exception) {
            RenderResult.Failure(ErrorReport(capability, operation, stage, message = e.message, cause = e))
        }
}
