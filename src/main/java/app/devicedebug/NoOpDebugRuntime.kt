/*
 * Runtime that answers every record call with RecordResult.DISABLED and whose flush does nothing.
 * It holds health built from its arguments.
 */
package app.devicedebug

import com.bytedance.android.devicedebug.RecordResult

internal class NoOpDebugRuntime(
    processName: String = "unknown",
    lastErrorCode: String? = null,
) : DebugRuntime {
    private val health = DebugRuntimeHealth(processName = processName, lastErrorCode = lastErrorCode)

    override fun record(event: NetworkEvent): RecordResult = RecordResult.DISABLED

    override fun flush() = Unit
}
