/*
 * Activity base that turns permission requests and activity results into callback and coroutine
 * APIs by keeping pending handlers in maps keyed by request code. onRequestPermissionsResult turns
 * the grant array into a name-to-granted map, calls the matching callback once and removes it.
 * startActivityForResultAwait suspends until onActivityResult resumes the continuation stored
 * under the caller's code.
 */
package com.ss.android.common.utility.context

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.suspendCancellableCoroutine

open class ExtendedActivity: AppCompatActivity() {
    private var permissionCallbacks = mutableMapOf<Int, ((Map<String, Boolean>)->Unit)>()
    /**
     * Incremented per permission request; codes for startActivityForResultAwait come from the
     * caller instead.
     */
    private var nextRequestCode = 0x000AF5FF
    private val activityResultContinuations = mutableMapOf<Int, Continuation<ActivityResult>>()

    fun requestPermissionsWithCallback(
        permissions: List<String>,
        onResult: (Map<String, Boolean>)->Unit
    ) {
        // Below API 23 nothing is requested and onResult is never invoked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val requestCode = nextRequestCode
            nextRequestCode += 1

            permissionCallbacks[requestCode] = onResult
            val permissionArray = permissions.toTypedArray()
            requestPermissions(permissionArray, requestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result codes with no waiting continuation only reach super.
        val continuation = activityResultContinuations[requestCode]
        if (continuation != null) {
            val result = ActivityResult(resultCode, data)
            continuation.resumeWith(Result.success(result))
            activityResultContinuations.remove(requestCode)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        permissionCallbacks.clear()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val callback = permissionCallbacks[requestCode]
        if (callback != null) {
            val resultMap = mutableMapOf<String, Boolean>()
            // Pairs grantResults with permissions by index; a permission listed twice keeps the
            // later result.
            permissions.forEachIndexed { index, value ->
                resultMap[value] = grantResults[index] == PackageManager.PERMISSION_GRANTED
            }
            callback(resultMap)
            permissionCallbacks.remove(requestCode)
        }
    }

    suspend fun startActivityForResultAwait(intent: Intent, requestCode: Int): ActivityResult {
        super.startActivityForResult(intent, requestCode)
        // The continuation is stored after the activity is started and resumed once
        // onActivityResult delivers this code.
        return suspendCancellableCoroutine { continuation ->
            activityResultContinuations[requestCode] = continuation
        }
    }
}
