/*
 * Declares adding and removing IActivityResult handlers by request code, plus a hook receiving
 * activity results.
 */
package com.bytedance.lynx.hybrid.service

import android.content.Intent

interface IActivityResultService {

    fun register(requestCode: Int, activityResult: IActivityResult)

    fun remove(requestCode: Int)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
