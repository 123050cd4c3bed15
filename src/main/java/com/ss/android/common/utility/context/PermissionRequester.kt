/*
 * Bridges an activity's request-code callbacks to Kotlin code. Permission requests store a lambda
 * under a fresh code, and activity launches suspend until their result arrives. The host activity
 * must forward onRequestPermissionsResult and onActivityResult here; each looks up its entry by
 * request code, delivers the result and removes the entry.
 */
package com.ss.android.common.utility.context

import android.content.Intent
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 通过Activity请求权限，并以挂起方式等待Activity结果
 */
class PermissionRequester(private val activity: FragmentActivity) : SuspendActivityLauncher {
    private var requestCode: Int = 718335
    internal val permissionCallbacks = mutableMapOf<Int, (Map<String, Boolean>) -> Unit>()

    override fun requestPermissions(
        permissions: List<String>,
        onResult: (Map<String, Boolean>) -> Unit,
    ) {
        // Each request takes the next value of the counter, so overlapping requests keep separate
        // callbacks.
        val code = requestCode++
        permissionCallbacks[code] = onResult
        activity.requestPermissions(permissions.toTypedArray(), code)
    }

    override suspend fun startActivityForResultSuspend(
        intent: Intent,
        requestCode: Int,
    ): ActivityResult = suspendCancellableCoroutine { continuation ->
        activity.startActivityForResult(intent, requestCode)
        // Keyed by the caller's request code, so a second launch with the same code replaces the
        // earlier waiting entry.
        activityResultContinuations[requestCode] = continuation
    }

    private val activityResultContinuations = mutableMapOf<Int, Continuation<ActivityResult>>()

    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // A request code with no waiting entry is ignored.
        activityResultContinuations[requestCode]?.resume(ActivityResult(resultCode, intent))
        activityResultContinuations.remove(requestCode)
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        val callback = permissionCallbacks[requestCode]
        callback?.let {
            val resultMap = mutableMapOf<String, Boolean>()
            // Maps each permission to whether the grant result at the same index is
            // PERMISSION_GRANTED.
            permissions.forEachIndexed { index, permission ->
                resultMap[permission] = grantResults[index] == PackageManager.PERMISSION_GRANTED
            }
            it(resultMap)
            permissionCallbacks.remove(requestCode)
        }
    }
}
