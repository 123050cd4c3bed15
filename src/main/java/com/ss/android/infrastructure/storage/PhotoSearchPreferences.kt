/*
 * Keeps photo-search settings in the "PhotoSearchSharedPreferences" store: an OCR failure flag,
 * the last algorithm result and two debug photo-size strings, each bound by a key string and a
 * default.
 */
package com.ss.android.infrastructure.storage

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

/**
 * 拍题搜索的本地轻量配置。
 */
object PhotoSearchPreferences : HSharedPreferences("PhotoSearchSharedPreferences") {
    private const val HAS_OCR_FAILED_DEFAULT = false
    private const val LAST_ALGORITHM_RESULT_DEFAULT = ""

    /**
     * Stored values are found by the key string, so changing a key leaves values written under the
     * old one behind.
     */
    var hasOcrFailed by SharedPreferenceDelegate(this, "flutter.hasOcrFailed", HAS_OCR_FAILED_DEFAULT)
    var keyLastAlgorithmResult by SharedPreferenceDelegate(this, "key_last_algorithm_result", LAST_ALGORITHM_RESULT_DEFAULT)
    var debugTakePhotoSizeList by SharedPreferenceDelegate(this, "debugTakePhotoSizeList", "")
    var debugTakePhotoSize by SharedPreferenceDelegate(this, "debugTakePhotoSize", "")
}
