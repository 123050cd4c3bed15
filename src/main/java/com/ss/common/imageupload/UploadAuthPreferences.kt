/*
 * Stores four upload credential entries as strings in the preference store eh_upload, one per
 * upload category, each defaulting to an empty string.
 */
package com.ss.common.imageupload

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

object UploadAuthPreferences : HSharedPreferences("eh_upload") {
    var questionAuth by SharedPreferenceDelegate(this, "question_auth", "")
    var normalImageAuth by SharedPreferenceDelegate(this, "normal_image_auth", "")
    var nonImageAuth by SharedPreferenceDelegate(this, "non_image_auth", "")
    var otherAuth by SharedPreferenceDelegate(this, "other_auth", "")
}
