/*
 * Contract for handing an IActivityResultCallback to an implementer.
 */
package com.ss.android.common.utility.flutter

interface ISetActivityResultListener {
    fun setActivityResultListener(callback: IActivityResultCallback)
}
