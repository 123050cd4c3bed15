/*
 * Wraps a callable in entry notifications. It builds a CertContext named sdkName_methodName, adds
 * both names as params, calls EntryHandler.shared.onEnter, runs execute, and then calls onExit
 * whether execute returns or throws.
 */
package sdk.collect

import com.bytedance.bpea.basics.DataflowID
import com.bytedance.bpea.basics.EntryCategory
import com.bytedance.bpea.entry.common.EntryHandler
import kb.CertContext
import kb.InvokeScope
import sdkcall.Result2

object CollectedCall {
    /**
     * 在采集入口中执行 [execute], 执行前后会通知入口处理器, 通知时的异常会被忽略
     *
     * @param sdkName SDK 名称
     * @param methodName 方法名称, 与 sdkName 拼成入口名 `${sdkName}_$methodName`
     * @param execute 被采集收集的方法
     */
    @JvmStatic
    fun <T> runCollected(sdkName: String, methodName: String, id: DataflowID?, execute: () -> Result2<T>): Result2<T> {
        id.toString()
        val context = CertContext(id, "${sdkName}_$methodName", null, EntryCategory.DIRECT_AUTH.type, "Collect")
        context.addParam(sdkName, "sdkName")
        context.addParam(methodName, "methodName")
        val scope = InvokeScope()
        runCatching { EntryHandler.shared.onEnter(context, scope) }
        // onExit is called in the catch before the rethrow and again after a normal return, so it
        // runs exactly once on either path, and the caller still sees execute's exception.
        val result = try {
            execute()
        } catch (e: Throwable) {
            runCatching { EntryHandler.shared.onExit(context, scope) }
            throw e
        }
        runCatching { EntryHandler.shared.onExit(context, scope) }
        return result
    }
}
