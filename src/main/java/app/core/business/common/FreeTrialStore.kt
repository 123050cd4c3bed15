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

    /** Whether the new-user award has been granted: the tutor page stops asking once it has. */
    fun isFreeTrialReceivedActivity(): Boolean = get(false, "key_free_trial_granted")

    fun setIsFreeTrialGranted(granted: Boolean) = put(granted, "key_free_trial_granted")

    fun setFreeTrialCount(count: Int) = put(count, "key_free_trial_count")

    fun setFreeTrialSolveFirstReceived(received: Boolean) = put(received, "key_free_trial_solve_first_received")
}
