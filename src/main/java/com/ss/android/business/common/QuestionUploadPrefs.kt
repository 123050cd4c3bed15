package com.ss.android.business.common

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

/**
 * A preference store named "eh_question_upload" that holds the withSSE flag, which defaults to
 * true.
 */
object QuestionUploadPrefs : HSharedPreferences("eh_question_upload") {

    var withSSE by SharedPreferenceDelegate(this, "withSSE", true)
}
