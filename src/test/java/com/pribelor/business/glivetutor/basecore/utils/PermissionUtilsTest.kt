package com.pribelor.business.glivetutor.basecore.utils

import android.Manifest
import com.ss.android.common.utility.TestBaseApplication
import com.ss.android.common.utility.context.PermissionHandlerHost
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The live tutor's permission check: all granted passes, otherwise only the denied ones are asked for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class PermissionUtilsTest {
    class HostActivity : PermissionHandlerHost()

    @Test
    fun onlyTheDeniedPermissionsAreRequested() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        val both = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

        // Without a callback nothing is asked.
        assertEquals(false, PermissionUtils.checkOrRequestPermissions(activity, both, null))
        assertEquals(null, shadowOf(activity).lastRequestedPermission)

        assertEquals(false, PermissionUtils.checkOrRequestPermissions(activity, both) { _: Any? -> })
        assertArrayEquals(arrayOf(Manifest.permission.RECORD_AUDIO), shadowOf(activity).lastRequestedPermission.requestedPermissions)

        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        assertEquals(true, PermissionUtils.checkOrRequestPermissions(activity, both, null))
    }
}
