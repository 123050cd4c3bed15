package com.ss.android.common.utility.utils

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.ss.android.common.utility.context.ExtendedActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The answer to a permission request: granted when every permission is granted; permanently denied
 * when one is denied and the system no longer shows its rationale (the user chose "don't ask again").
 */
class PermissionRequestResult(val isGranted: Boolean, val isPermanentlyDenied: Boolean) {
    val granted: Boolean get() = isGranted
}

/**
 * Suspends until the user answers the system permission dialog of [activity]. Permissions already
 * granted are not asked again; with [request] false nothing is asked and the current state is returned.
 * [requestCode] is kept for the callers' form: [ExtendedActivity] gives each request its own code.
 */
suspend fun requestPermissionsSuspend(
    activity: ExtendedActivity,
    permissions: List<String>,
    requestCode: Int,
    request: Boolean
): PermissionRequestResult {
    val missing = permissions.filter {
        ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
    }
    if (missing.isEmpty()) return PermissionRequestResult(isGranted = true, isPermanentlyDenied = false)
    if (!request) return PermissionRequestResult(isGranted = false, isPermanentlyDenied = false)
    val answers = suspendCancellableCoroutine<Map<String, Boolean>> { continuation ->
        activity.requestPermissionsWithCallback(missing) { continuation.resume(it) }
    }
    val denied = missing.filter { answers[it] != true }
    return PermissionRequestResult(
        isGranted = denied.isEmpty(),
        isPermanentlyDenied = denied.any { !activity.shouldShowRequestPermissionRationale(it) }
    )
}
