package com.jalnemex.core.init

/**
 * The sandbox's hard block rules as the settings deliver them: the rule groups they apply to
 * ("*" alone: every group) and the channels, by name, that are hard-blocked.
 */
data class HardBlockConfig(
    val targetRuleGroupList: List<String>? = null,
    val blockChannelList: List<String>? = null,
)
