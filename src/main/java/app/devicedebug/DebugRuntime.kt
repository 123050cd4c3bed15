package app.devicedebug

import com.bytedance.android.devicedebug.RecordResult

/**
 * Keeps the events of one process for the device debugging tool.
 */
interface DebugRuntime {
    fun record(event: NetworkEvent): RecordResult

    fun flush()
}
