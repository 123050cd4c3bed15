/*
 * Callback that receives an activity result's request code, result code and optional intent.
 */
package com.ss.android.common.utility.flutter

import android.content.Intent

interface IActivityResultCallback {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
