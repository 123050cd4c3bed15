package app.core.business.common

import com.google.gson.Gson
import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.commonbusiness.points.PointsConf

/**
 * The free-trial and points values kept across restarts.
 */
object FreeTrialStore : HSharedPreferences("free_trial_store") {
    fun getString(key: String, default: String): String = get(default, key)

    fun savePointsConf(conf: PointsConf) = put(Gson().toJson(conf), "key_points_conf")
}
