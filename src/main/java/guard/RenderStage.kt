package guard

import com.zalnovo.lynx.renderkit.ErrorReport
import com.zalnovo.lynx.renderkit.RenderResult
import trace.FormulaTrace

/** Runs one RenderKit step as [FormulaTrace.run]: an exception becomes a failure report naming it. */
inline fun <T> runRenderStage(capability: String, operation: String, stage: String, block: () -> T): RenderResult<T, ErrorReport> =
    FormulaTrace.run(capability, operation, stage, block)
