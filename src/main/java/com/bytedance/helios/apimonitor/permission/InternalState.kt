/*
 * Tracks one runtime-permission request for an activity. markCurrentGrantStatus snapshots each
 * permission's grant state and rationale flag before the request, and markPermissionHasPopUp
 * records that a pop-up was detected. markRequestPermissionResults compares the snapshot with the
 * state after the result to decide whether to notify listeners, then resets. It is Serializable so
 * the owning activity can carry it through saved instance state.
 */
package com.bytedance.helios.apimonitor.permission

import android.app.Activity
import androidx.core.app.ActivityCompat
import permissions.PermissionChecker
import java.io.Serializable

class InternalState : Serializable {

    /**
     * Int flag that is 1 while a request is in flight; markCurrentGrantStatus sets it, and a
     * result or reset clears it.
     */
    private var isRequestingPermission: Int = 0

    // <permission -> (grant status before the request, should show rationale before the request)>
    val grantResultsBeforeRequest: MutableMap<String, Pair<Int, Boolean>> =
        mutableMapOf()

    private var hasCallbackPopUpShow = false
    private var requestPermissionTime = 0L
    private var requestCode: Int? = null

    fun isRequestingPermission() = isRequestingPermission == 1

    fun markCurrentGrantStatus(activity: Activity, permissions: Array<out String>, requestCode: Int) {
        // filter out empty permissions
        val validPermissions = permissions.filter { it.isNotEmpty() }
        // A request with only empty names leaves the snapshot, code and flag untouched.
        if (validPermissions.isEmpty()) {
            return
        }

        isRequestingPermission = 1

        // A later request overwrites entries for the same permission and keeps entries for other
        // permissions until reset.
        validPermissions.forEach {
            grantResultsBeforeRequest[it] =
                Pair(PermissionChecker.getPermissionState(activity, it), ActivityCompat.shouldShowRequestPermissionRationale(activity, it))
        }
        this.requestCode = requestCode
        requestPermissionTime = System.currentTimeMillis()
    }

    fun markRequestPermissionResults(activity: Activity, requestCode: Int, permissions: Array<out String>, grants: IntArray) {
        try {
            isRequestingPermission = 0
            // A result with a different code is ignored, but finally still resets the whole state.
            if (this.requestCode == null || requestCode != this.requestCode ) {
                return
            }
            val grantStatusAfterRequest = mutableMapOf<String, Pair<Int, Boolean>>()
            permissions.forEach {
                grantStatusAfterRequest[it] =
                    Pair(PermissionChecker.getPermissionState(activity, it), ActivityCompat.shouldShowRequestPermissionRationale(activity, it))
            }

            // A changed grant state sets hasApproved, and a changed rationale flag alone sets
            // hasSystemPopUpShown. Example: DENIED/false before and DENIED/true after gives a Deny
            // report. Snapshotted permissions missing from the result are skipped.
            var hasApproved = false
            var hasSystemPopUpShown = false
            for ((permissionId, grantStatus) in grantResultsBeforeRequest) {
                val grantStatusAfter = grantStatusAfterRequest[permissionId] ?: continue
                hasApproved = hasApproved || grantStatus.first != grantStatusAfter.first
                hasSystemPopUpShown = hasSystemPopUpShown || grantStatus.second != grantStatusAfter.second
            }
            if (hasApproved || hasSystemPopUpShown || hasCallbackPopUpShow) {
                // Results that arrive within 200 ms of the snapshot are not reported and fall
                // through to the removal below.
                if (System.currentTimeMillis() - requestPermissionTime > 200) {
                    PermissionPopUpService.notifyListeners(
                        activity, permissions, grants,
                        if (hasApproved) GrantAction.Approve else GrantAction.Deny
                    )
                    return
                }
            }
            // Reached only when nothing is reported; drops any delayed pop-up message still queued
            // on the shared handler by onActivityPaused.
            PermissionPopUpService.handler.removeMessages(4387) // 0x1123
        } catch (e: Throwable) {
            // failures are ignored, the state is reset below in any case
        } finally {
            reset()
        }
    }

    /**
     * requestPermissionTime is left as is; the next markCurrentGrantStatus overwrites it.
     */
    private fun reset() {
        isRequestingPermission = 0
        grantResultsBeforeRequest.clear()
        hasCallbackPopUpShow = false
        requestCode = null
    }

    fun markPermissionHasPopUp() {
        hasCallbackPopUpShow = true
    }

    companion object
}
