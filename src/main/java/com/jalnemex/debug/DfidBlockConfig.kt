/*
 * Config record bound from JSON, holding allowed dfids, BlockChannel entries and stack prefixes to
 * ignore.
 */
package com.jalnemex.debug

import app.binding3.NameAlias as JsonKey

/**
 * Both lists default to null; ignoreStackPrefix defaults to five fixed prefixes.
 */
data class DfidBlockConfig(
    @JsonKey("allowed_dfid_list")
    val allowedDfidList: List<String>? = null,
    @JsonKey("block_channel_list")
    val blockChannelList: List<BlockChannel>? = null,
    @JsonKey("ignore_stack_prefix")
    val ignoreStackPrefix: List<String> = listOf(
        "com.bytedance.bpea",
        "com.jalnemex",
        "com.bytedance.helios",
        "com.bytedance.ixnevik",
        "com.ss.android.ugc.aweme.legoImp.task.ixnevik.TTPSystemAPIInit"
    ),
)
