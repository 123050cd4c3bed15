// Stand-in for the account (sign-in) SDK's ticket guard (outside SDK, not served by any registry;
// sign-in is not rebuilt): its settings. No ticket guard settings arrive, so the guard is off and
// no path needs it.
package com.bytedance.sdk.account.ticketguard

object TokenGuardSettingManager {
    /** The paths the guard covers; empty until settings arrive. */
    val pathEntity = PathEntity(emptyList())

    fun isEnableSyriLor(): Boolean = false

    fun isPathGetToken(host: String?, path: String?): Boolean = false

    fun isPathNeedGuard(path: String?): Boolean = false

    fun isPathNeedMonitor(path: String?): Boolean = false

    fun isEnableWaitingInit(): Boolean = false

    fun getWaitingTimeout(): Long = 0L

    fun getConfigString(): String = pathEntity.total.toString()

    class PathEntity(val total: List<String>)
}
