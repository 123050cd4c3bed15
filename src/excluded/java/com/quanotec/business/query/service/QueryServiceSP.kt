/*
 * Keeps a query configuration as a JSON string under the "query_config" key, with an empty-string
 * default, and parses it into a QueryConfig.
 */
package com.quanotec.business.query.service

import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.QueryConfig
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.PreferenceProperty

object QueryServiceSP : HSharedPreferences("query_service") {
    private val configDelegate = PreferenceProperty(this, "query_config", "")
    var config: String by configDelegate

    /**
     * Parsed only on first access, so later writes to config are not picked up.
     */
    val complianceConfig: QueryConfig? by lazy {
        GsonUtils.fromJson(config, QueryConfig::class.java)
    }
}
