package com.ss.android.business.homepagev2.grid

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

/**
 * HomeGrid 相关的 SharedPreferences
 * - 存储上次播放相机 Lottie 的日期
 */
object HomeGridPreferences : HSharedPreferences("home_grid_sp") {

    /**
     * 上次播放相机 Lottie 的日期
     */
    var cameraLottieLastPlayedDate by SharedPreferenceDelegate(this, "camera_lottie_last_played_date", 0L)
}
