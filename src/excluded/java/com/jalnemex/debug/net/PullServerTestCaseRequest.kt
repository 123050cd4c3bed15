package com.jalnemex.debug.net

import g30.b_2

/**
 * Only page and app info are required. The other fields may be null.
 */
data class PullServerTestCaseRequest(
    @b_2("page") val pageInfo: PageInfo,
    @b_2("app") val appInfo: AppInfo,
    @b_2("channel") val channel: String?,
    @b_2("dataflow_id") val dfid: String?,
    @b_2("experiment_group") val experimentGroup: String?,
    @b_2("rule_hash") val ruleHash: String?,
)
