package com.jalnemex.debug.net

import g30.b_2

/**
 * Request body sent by uploadTestCase to record one data flow. experimentGroup and ruleHash may be
 * null when TTKOrbu has none.
 */
data class SandboxRecordData(
    @b_2("info")
    val info: AppInfo,
    @b_2("channel")
    val channel: String,
    @b_2("request_payload")
    val requestPayload: String,
    @b_2("response_payload")
    val responsePayload: SandboxResponse,
    @b_2("dataflow_id")
    val dataflowId: String,
    @b_2("experiment_group")
    val experimentGroup: String?,
    @b_2("rule_hash")
    val ruleHash: String?
)
