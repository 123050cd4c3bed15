package com.jalnemex.core.init

import ttp.orbu.sdk.Channel

/**
 * Decides whether a refused request is blocked outright: only on a channel that the config in
 * force lists; without one nothing is hard-blocked.
 */
object HardBlockConfigManager {
    @Volatile
    var hardBlockConfig: HardBlockConfig? = null

    @Volatile
    var currentRuleGroup: String = ""
        private set

    fun setCurrentRuleGroup(group: String) {
        currentRuleGroup = group
    }

    fun isChannelNeedHardBlock(channel: Channel): Boolean =
        hardBlockConfig?.blockChannelList?.contains(channel.name) == true

    /** A non-zero status on a hard-blocked channel blocks the request. */
    fun isResultNeedHardBlock(channel: Channel, dataFlowIdHex: String, statusCode: Int): Boolean =
        statusCode != 0 && isChannelNeedHardBlock(channel)
}
