/*
 * Opens the system screen for granting draw-over-other-apps permission to this app and suspends
 * until it returns, falling back to the app's details settings page when that launch throws.
 */
package com.pribelor.business.live.permission

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.context.ExtendedActivity
import com.ss.android.common.utility.context.ActivityResult

object PermissionUtil {
    suspend fun requestOverLayPermission(activity: ExtendedActivity): ActivityResult {

        var result: ActivityResult
        try {
            // Both launches use the same request code, so the caller gets an ActivityResult from
            // whichever screen opened; an exception from the fallback launch propagates to the
            // caller.
            result = activity.startActivityForResultAwait(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION).apply {
                    data = Uri.parse("package:${BaseApplication.getApp().packageName}")
                },
                0x1234
            )
        } catch (e : Exception) {
            // 无法打开悬浮窗权限页时，跳转到应用详情页
            result = activity.startActivityForResultAwait(
                Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", activity.packageName, null)
                }, 0x1234
            )
        }
        return result
    }
}
