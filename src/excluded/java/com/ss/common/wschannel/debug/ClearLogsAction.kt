/*
 * Empties the manager's shared log list and refreshes any open sheet.
 */
package com.ss.common.wschannel.debug

internal class ClearLogsAction(private val manager: WsFloatingDebugPanelManager) : () -> Unit {
    override fun invoke() {
        manager.logs.clear()
        manager.dialogSheet?.setLogs(manager.logs)
    }
}
