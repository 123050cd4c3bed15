package com.jalnemex.debug.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SandboxAlertDialogTest {
    private val controller = Robolectric.buildActivity(Activity::class.java).setup()

    @After
    fun tearDown() {
        AlertManager.setAlertConfig(null)
        AlertManager.canShowDialog = true
        controller.destroy()
    }

    private fun blockNetworkCall() =
        AlertManager.onNativeNetworkEvent("GET", "https://api.example/a", "255", 403, false, true)

    @Test
    fun aBlockedCallOnAnOnCallChannelShowsTheAlertUntilIgnored() {
        AlertManager.setCurrentActivity(controller.get())
        AlertManager.setAlertConfig(mapOf("NETWORK" to "net-oncall"))
        blockNetworkCall()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog() as SandboxAlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("onCall:\n net-oncall", dialog.findViewById<TextView>(R.id.tv_on_call).text.toString())
        assertTrue(dialog.findViewById<TextView>(R.id.tv_errorInfo).text.contains("code:  403"))

        dialog.findViewById<android.view.View>(R.id.btn_ignore).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertFalse(AlertManager.canShowDialog)

        ShadowDialog.reset()
        blockNetworkCall()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(null, ShadowDialog.getLatestDialog())
    }
}
