package com.bytedance.helios.apimonitor

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import com.bytedance.helios.apimonitor.permission.PermissionPopUpService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A hooked permission request marks the activity's request state with the grant state before it;
 * the hooked result clears it. The call itself always goes on (the hook never answers it).
 */
@RunWith(RobolectricTestRunner::class)
class PermissionPopUpActionInvokerTest {

    @Test
    fun requestAndResultPassThePopUpService() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val invoker = PermissionPopUpActionInvoker()
        val permissions = arrayOf(Manifest.permission.CAMERA)

        val request = invoker.preInvoke(102600, null, null, activity, arrayOf(permissions, 7), null, null)
        val state = PermissionPopUpService.getOrCreateState(activity)
        assertFalse(request.handled)
        assertTrue(state.isRequestingPermission())
        assertEquals(setOf(Manifest.permission.CAMERA), state.grantResultsBeforeRequest.keys)

        invoker.preInvoke(11051, null, null, activity, arrayOf(7, permissions, intArrayOf(PackageManager.PERMISSION_DENIED)), null, null)
        assertFalse(state.isRequestingPermission())
        assertTrue(state.grantResultsBeforeRequest.isEmpty())
    }
}
