package config

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

/** Whether the query-all-things sample is still offered: true until a query succeeded. */
object SampleConfig : HSharedPreferences("query_all_things_sp") {
    var sampleDelegate by SharedPreferenceDelegate(this, "need_show_sample", true)
}
