package com.ss.android.business.intelligence.agegate

import android.app.Activity
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import app.lifecycle3.ActivityStackManager
import com.renvenia.android.h.intelligence.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The blocked-device dialog cannot be cancelled; its action mails support with the dialog's title. */
@RunWith(RobolectricTestRunner::class)
class ExistDidBlockDialogTest {
    @Test
    fun contactActionOpensAnEmailChooserAndBackKeepsTheDialog() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityStackManager.activityStack.add(activity)
        val dialog = ExistDidBlockDialog(activity).apply { show() }
        shadowOf(Looper.getMainLooper()).idle()
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
        shadowOf(activity.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), ResolveInfo().apply {
                activityInfo = android.content.pm.ActivityInfo().apply { packageName = "mail"; name = "Mail" }
            })
        dialog.findViewById<TextView>(R.id.tvAction).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(activity.getString(R.string.App_gate_canada_cant_access), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        ActivityStackManager.activityStack.remove(activity)
    }
}
