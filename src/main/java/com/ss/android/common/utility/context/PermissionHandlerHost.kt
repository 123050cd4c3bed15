package com.ss.android.common.utility.context

import android.content.Intent

/**
 * An activity that asks for permissions and activity results through its [PermissionRequester],
 * handing the platform's answers on to it.
 */
abstract class PermissionHandlerHost : ExtendedActivity() {
    val permissionRequester: PermissionRequester by lazy { PermissionRequester(this) }

    val permissionHandler: PermissionRequester
        get() = permissionRequester

    val launcher: SuspendActivityLauncher
        get() = permissionRequester

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        permissionRequester.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
