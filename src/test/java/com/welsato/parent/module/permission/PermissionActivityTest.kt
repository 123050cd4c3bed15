package com.welsato.parent.module.permission

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PermissionActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val results = mutableListOf<String>()
    private val callback = object : PermissionActivity.PermissionCallback {
        override fun onGranted() {
            results += "granted"
        }

        override fun onDenied(permissions: List<String>) {
            results += "denied:" + permissions.joinToString(",")
        }
    }

    private fun launch(config: PermissionConfig): Activity {
        PermissionActivity.start(app, config, callback)
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(PermissionActivity::class.java, intent).create().get()
    }

    @Test
    fun grantedPermissionsReportAtOnceWithoutAsking() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = launch(PermissionConfig(listOf(Manifest.permission.CAMERA)))

        assertEquals(listOf("granted"), results)
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun askedPermissionsAreReportedAsTheUserAnswers() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val perms = listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_SMS)
        val activity = launch(PermissionConfig(perms))

        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_SMS), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED),
        )

        assertEquals(listOf("denied:" + Manifest.permission.READ_SMS), results)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anInterruptedRequestReportsThePermissionsDenied() {
        val activity = launch(PermissionConfig(listOf(Manifest.permission.CAMERA)))
        // The system may end the prompt without an answer, with empty arrays.
        activity.onRequestPermissionsResult(1000, emptyArray(), IntArray(0))

        assertEquals(listOf("denied:" + Manifest.permission.CAMERA), results)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun permanentlyDeniedPermissionsShowTheDialogThatLeadsToSettings() {
        val config = PermissionConfig(
            permissions = listOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR, Manifest.permission.CAMERA),
            rationaleEnabled = true,
            layoutId = android.R.layout.simple_list_item_2,
            messageViewId = android.R.id.text1,
            middleIconId = android.R.id.text2,
        )
        val activity = launch(config)
        val request = shadowOf(activity).lastRequestedPermission
        val denied = IntArray(3) { PackageManager.PERMISSION_DENIED }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied)

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(emptyList<String>(), results)
        val message = dialog.findViewById<TextView>(android.R.id.text1).text.toString()
        assertTrue(message, message.endsWith("\u00b7Calendar\n\u00b7Camera"))

        dialog.findViewById<TextView>(android.R.id.text2).performClick()
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)

        // Back from settings with the camera granted: the calendar permissions are still denied.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, Intent())
        assertEquals(
            listOf("denied:" + Manifest.permission.READ_CALENDAR + "," + Manifest.permission.WRITE_CALENDAR),
            results,
        )
        assertTrue(activity.isFinishing)
    }
}
