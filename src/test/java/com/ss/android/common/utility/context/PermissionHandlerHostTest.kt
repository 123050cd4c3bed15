package com.ss.android.common.utility.context

import android.Manifest
import android.content.pm.PackageManager
import com.ss.android.common.utility.TestBaseApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class PermissionHandlerHostTest {
    class HostActivity : PermissionHandlerHost()

    @Test
    fun permissionAnswersReachTheRequesterCallback() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        var answer: Map<String, Boolean>? = null
        activity.launcher.requestPermissions(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
            answer = it
        }
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(
            request.requestCode,
            request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED)
        )
        assertEquals(mapOf(Manifest.permission.CAMERA to true, Manifest.permission.RECORD_AUDIO to false), answer)
    }
}
