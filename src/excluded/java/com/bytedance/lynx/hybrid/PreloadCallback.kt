/*
 * Turns Forest's response callback into the resumption of a suspended coroutine: when invoked with
 * a Response, it resumes the waiting continuation with a TemplateLoadResult. If the response flag
 * passes and content exists, the bytes and response are stored in the hybrid context and returned.
 * Missing content or a failed response resumes with a result that carries only the url. Each
 * branch resumes with success, so callers see failure as null fields, not as an exception.
 */
package com.bytedance.lynx.hybrid

import com.bytedance.forest.model.Response
import com.bytedance.lynx.hybrid.param.HybridContext
import com.bytedance.lynx.hybrid.utils.HybridLogger
import kotlinx.coroutines.CancellableContinuation

internal class PreloadCallback(
    private val start: Long,
    private val cont: CancellableContinuation<TemplateLoadResult>,
    private val hybridContext: HybridContext,
    private val sUrl: String
) : (Response) -> Unit {
    override fun invoke(response: Response) {
        // The b flag picks the branch; only this branch logs the load cost.
        if (response.b) {
            HybridLogger.log(
                "load template cost: ${System.currentTimeMillis() - start}",
                tag = "DeferredLynxTemplateTool"
            )
            val result: TemplateLoadResult
            val content = response.i()
            // No content gives the same url-only result as a failed response.
            if (content == null) {
                TaskStatus.SUCCESS
                response.d.toString()
                result = TemplateLoadResult(
                    hybridContext.url,
                    null, null, null
                )
            } else {
                hybridContext.put(ByteArray::class.java, content)
                hybridContext.put(Response::class.java, response)
                TaskStatus.SUCCESS
                result = TemplateLoadResult(
                    hybridContext.url,
                    response, content, null
                )

            }
            // Resuming here hands the result back as the return value of the suspended
            // preloadTemplate call.
            cont.resumeWith(Result.success(result))
        } else {
            TaskStatus.SUCCESS
            response.d?.let {
                null != it.toString()
            }
            val result = TemplateLoadResult(
                hybridContext.url,
                null, null, null
            )
            // Resumes before logging. The log message uses d, or falls back to sUrl when d is
            // null.
            cont.resumeWith(Result.success(result))

            HybridLogger.log(
                "load template failed: ${response.d?.toString() ?: "cannot get Response url: $sUrl"}",
                tag = "DeferredLynxTemplateTool"
            )
        }
    }
}
