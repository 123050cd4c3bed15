/*
 * Holds state shared by pickers: a continuation that receives the result string, the host activity
 * (cleared on destroy), and a PermissionChecker bound to this picker.
 */
package com.ss.common.imagepicker

import android.app.Activity
import kotlin.coroutines.Continuation
import hybrid2.ActivityResultListener

abstract class BaseResourcePicker : PickerLifecycle, ActivityResultListener {

    var continuation: Continuation<String>? = null
    var activity: Activity? = null
    /**
     * Created lazily, so the checker is only built on first access.
     */
    val permissionManager: ImagePickerDelegate.PermissionRequester by lazy {
        PermissionChecker(this)
    }

    override fun onStart() {
    }

    abstract fun startAskPermission(requestCode: Int, permissionName: String)

    final override fun onDestroy() {
        activity = null
    }
}
