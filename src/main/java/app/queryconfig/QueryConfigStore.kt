package app.queryconfig

import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.QueryConfig
import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

class QueryConfigStore : HSharedPreferences("query_service") {

    class ConfigHolder(val queryConfig: QueryConfig)

    companion object {
        val instance = QueryConfigStore()

        // Persisted under "query_config" in the "query_service" store; until a config is saved it
        // is an empty one, which the readers parse into a config with no fields set.
        var config: String by SharedPreferenceDelegate(instance, "query_config", "{}")

        /**
         * Volatile so a holder set on one thread is seen by readers on other threads without
         * locking.
         */
        @Volatile
        var configHolder: ConfigHolder? = null
    }
}
