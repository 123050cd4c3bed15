/*
 * Keeps the reading configuration as one JSON string in a preferences store, and turns it back
 * into the generated proto class when it is read.
 */
package com.pribelor.business.reading

import com.google.gson.reflect.TypeToken
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

object ReadingConfigSp : HSharedPreferences("reading_sp_config") {
    private val configDelegate = SharedPreferenceDelegate(this, "reading_config", "")
    var config by configDelegate

    fun getReadingConfig(): PB_EI_H_TOOLS.ReadingConfig? {
        // The anonymous TypeToken subclass keeps the full type at runtime, so Gson knows which
        // class to build from the stored string.
        val type = object : TypeToken<PB_EI_H_TOOLS.ReadingConfig>() {}.type
        return GsonUtils.fromJsonType<PB_EI_H_TOOLS.ReadingConfig?>(config, type)
    }
}
