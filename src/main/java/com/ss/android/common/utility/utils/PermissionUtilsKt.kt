/*
 * Runs runtime permission requests as suspend calls and reports the outcome as a PermissionResult.
 * The request functions first return early when nothing needs asking. Otherwise they note whether
 * every permission would show a rationale, then suspend until the launcher's callback resumes the
 * coroutine with the grant result. They then pass that result to showPermissionTip, which shows a
 * rationale or go-to-settings Snackbar on denial. The image helpers map the current grant state to
 * Action A, B or C and then to a numeric code.
 */
@file:JvmName("PermissionUtilsKt")

package com.ss.android.common.utility.utils

import android.Manifest
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.renvenia.android.h.intelligence.R
import com.google.android.material.snackbar.Snackbar
import com.ss.android.common.utility.context.PermissionHandlerHost
import com.ss.android.common.utility.context.SuspendActivityLauncher
import com.ss.android.common.utility.utils.permission.PermissionType
import com.ss.commonbusiness.context.BaseActivity
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import logging.Logger
import permission.PermissionNameResolver

suspend fun getImageReadPermissions(
    launcher: SuspendActivityLauncher,
    activity: FragmentActivity,
    @StringRes rationale: Int = R.string.utility_permission_read_storage_rationale,
    silent: Boolean = false,
    force: Boolean = false,
    givenAnchorView: View? =null
): PermissionResult {
    // Without force, no request is made when full or user-selected image access is already held;
    // the first argument records why.
    if(!force && hasImageReadPermission()){
        return PermissionResult("!force && hasImageReadPermission()", true, false, false)
    }

    val permissions:List<String> = PermissionNameResolver.resolve(PermissionType.IMAGE_READ, activity).toList()
    // Taken before the request; Android reports false both for a permission never asked and for
    // one the user has blocked.
    val rationaleCheck:Boolean = permissions.all { permission ->
        return@all ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }
    // The image request succeeds if any one resolved permission is granted, e.g. one of two media
    // permissions granted still gives true.
    val grant = suspendCoroutine<Boolean> { continuation ->
        launcher.requestPermissions(permissions){ permissionGranted ->
            continuation.resume(permissions.any{permission ->
                val grant = permissionGranted[permission]
                grant == true
            })
        }
    }

    showPermissionTip(activity, permissions, grant, silent, rationale, givenAnchorView)

    // The last flag is true only when the request was denied and not every permission showed a
    // rationale beforehand.
    return PermissionResult(null, grant, true, !grant && !rationaleCheck)
}

suspend fun getPermissions(
    launcher: SuspendActivityLauncher,
    activity: FragmentActivity,
    permissions: List<String>,
    @StringRes rationale: Int,
    silent: Boolean =false,
    givenAnchorView: View? =null
): PermissionResult {
    val permissionsWanted: List<String> = PermissionUtils.filterPermissionsWanted(activity, permissions)
    // When the filtered list is empty, success is returned without calling the launcher.
    if(permissionsWanted.isEmpty()){
        return PermissionResult("permissionsWanted.isEmpty", true, false, false)
    }
    // Checked over permissionsWanted only, and before the request.
    val rationaleCheck:Boolean = permissionsWanted.all { permission ->
        return@all ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }
    // Every wanted permission must map to true; one missing from the callback map counts as
    // denied.
    val grant = suspendCoroutine<Boolean> { continuation ->
        launcher.requestPermissions(permissionsWanted){ permissionGranted ->
            continuation.resume(permissionsWanted.all{ permission ->
                val grant = permissionGranted[permission]
                grant == true
            })
        }
    }

    showPermissionTip(activity, permissionsWanted, grant, silent, rationale, givenAnchorView)

    return PermissionResult(null, grant, true, !grant && !rationaleCheck)
}

/**
 * The host itself is passed as the activity, so it must be a FragmentActivity.
 */
suspend fun PermissionHandlerHost.getPermissions(
    permissions: List<String>,
    @StringRes rationale: Int,
    silent: Boolean =false,
    givenAnchorView: View? =null
): PermissionResult = getPermissions(this.launcher, this, permissions, rationale, silent, givenAnchorView)

fun showPermissionTip(
    activity: FragmentActivity?,
    permissions: List<String>,
    grant: Boolean,
    silent: Boolean,
    @StringRes rationale: Int,
    givenAnchorView: View? = null
) {
    // Nothing is shown on success or when silent.
    if (grant || silent) {
        return
    }

    // A null activity is treated as if every permission showed a rationale.
    val isPermissionsRationale = if (activity == null) {
        Logger.d(
            "PermissionUtils",
            "isPermissionsRationale params error! activity is null"
        )
        true
    } else {
        permissions.all {
            return@all ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }
    }

    // Checked after the denial: if every permission still shows a rationale the user can be asked
    // again, otherwise the user is pointed to the settings screen.
    if (isPermissionsRationale) {// 跳系统弹框
        // A rationale id of 0 suppresses the Snackbar.
        if(rationale != 0) {
            val anchorView =
                givenAnchorView ?: activity!!.findViewById(android.R.id.content)
            val snackbar = Snackbar.make(
                anchorView,
                rationale,
                Snackbar.LENGTH_LONG
            )
            val snackbarTextView =
                snackbar.view.findViewById<TextView>(R.id.snackbar_text)
            snackbarTextView?.maxLines = 4 // it's ok if its null
            snackbar.show()
        }
    } else {// 跳设置页
        val anchorView = givenAnchorView ?: activity!!.findViewById(android.R.id.content)
        val snackbar = Snackbar.make(
            anchorView,
            R.string.utility_permission_go_to_settings,
            Snackbar.LENGTH_LONG
        )
        val snackbarTextView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
        snackbarTextView?.maxLines = 4 // it's ok if its null
        val listener = ActivityClickListener(activity!!)

        snackbar.setAction(R.string.utility_permission_action_setting, listener)
        snackbar.show()
    }
}

/**
 * Gives false below API 33 or when notifications are already allowed. scactnp only matters when no
 * rationale would show: a request is then advised exactly when scactnp is false. Example: API 33,
 * not granted, rationale false, scactnp false gives true.
 */
fun shouldRequestNotificationPermission(act: BaseActivity, scactnp: Boolean): Boolean {
    // 判断是否SDK_INT>=33，若大于等于33则申请通知权限，若不满足则不申请，走原有流程
    // 判断是否有通知权限，若没有则申请通知权限，若有则不申请，走原有流程
    if (Build.VERSION.SDK_INT < 33 || PermissionUtils.hasPermission(Manifest.permission.POST_NOTIFICATIONS)) {
        return false
    }
    // 此时再检查若第一次申请，当shouldShowRequestPermissionRationale 为false时，应当申请通知权限
    // 此时再检查若没有申请过通知权限，应当申请通知权限
    // shouldShowRequestPermissionRationale 为false的情况有两种：1. 第一次申请 2. 权限申请完成后用户选择不再提示,那第二种情况就不用申请了
    var shouldRequestNotificationsPermission = ActivityCompat.shouldShowRequestPermissionRationale(
        act,
        Manifest.permission.POST_NOTIFICATIONS
    )
    if (!shouldRequestNotificationsPermission) {
        shouldRequestNotificationsPermission = !scactnp
    }
    return shouldRequestNotificationsPermission
}

fun getImagePermissionState(): Action {
    val per: String = if (Build.VERSION.SDK_INT >= 33) {
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }
    // Full access gives ActionB; on API 34 and above, user-selected partial access gives ActionC;
    // anything else gives ActionA.
    if (PermissionUtils.hasPermission(per)) {
        // action B
        return Action.ActionB.INSTANCE
    }
    if (Build.VERSION.SDK_INT >= 34 && PermissionUtils.hasPermission(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)) {
        // action C
        return Action.ActionC.INSTANCE
    }
    // action A
    return Action.ActionA.INSTANCE
}

/**
 * Codes: ActionA 0, ActionB 1, ActionC 2; any other Action subtype also maps to 0.
 */
fun Action.getPermissionStateCode():Int {
    when(this){
        is Action.ActionA ->{
            return 0
        }
        is Action.ActionB ->{
            return 1
        }
        is Action.ActionC ->{
            return 2
        }
        else -> return 0
    }
}

/**
 * Check whether the image-read permission is granted (partial),
 * (no rational and request needed anymore for both Android13, and the legacy versions)
 */
fun hasImageReadPermission(): Boolean {
    // getImagePermissionState may run twice; the result is true for ActionB or ActionC.
    return getImagePermissionState() is Action.ActionB || getImagePermissionState() is Action.ActionC
}
