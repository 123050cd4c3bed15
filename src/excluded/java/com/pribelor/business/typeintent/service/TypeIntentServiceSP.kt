/*
 * Stores the copilot config as a JSON string under "type_intent_config" in the
 * "type_intent_service" preferences, with an empty default.
 */
package com.pribelor.business.typeintent.service

import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.HomePageCopilotConfig
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.PreferenceDelegate

object TypeIntentServiceSP : HSharedPreferences("type_intent_service") {

    var config by PreferenceDelegate(this, "type_intent_config", "")

    /**
     * Parsed at most once per process, so later writes to config do not change this value.
     */
    val complianceConfig by lazy {
        GsonUtils.fromJson(config, HomePageCopilotConfig::class.java)
    }
}
