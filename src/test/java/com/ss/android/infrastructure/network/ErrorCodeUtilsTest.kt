package com.ss.android.infrastructure.network

import android.app.Activity
import android.widget.TextView
import app.toast.ToastManager
import com.bytedance.android.ehi.ui.view.toast.GToast
import com.bytedance.android.ehi.ui.view.toast.ToastStyle
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitLifecycleCallbackTask
import com.welsato.h.comm_base.proto.PB_Base
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * Server errors shown to the user on the top activity: the backend's message in the float toast
 * popup, a registered code's own message as a toast of its type, and nothing for a success.
 */
@RunWith(RobolectricTestRunner::class)
class ErrorCodeUtilsTest {
    @After
    fun forgetTheStackedPages() = com.ss.android.business.init.forgetTheStartsPages()


    private fun resp(code: Int) = PB_Base.BaseResp().apply { error = PB_Base.BaseError().apply { this.code = code } }

    @Before
    fun startActivity() {
        InitLifecycleCallbackTask.registerLifecycleCallbacks()
        Robolectric.buildActivity(Activity::class.java).setup()
        ToastManager.currentToastRef = WeakReference(null) // an earlier test's toast, of a dropped window
    }

    @Test
    fun backendMessageWithoutResponseShowsInThePopupThenCloses() {
        assertTrue(ErrorCodeUtils.handleError(null, "Server busy"))
        ShadowLooper.idleMainLooper(60, TimeUnit.MILLISECONDS)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        assertEquals("Server busy", popup.contentView.findViewById<TextView>(R.id.tvTip).text.toString())
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS)
        assertFalse(popup.isShowing)
    }

    @Test
    fun successShowsNothingAndRegisteredCodeShowsItsOwnMessage() {
        assertFalse(ErrorCodeUtils.handleError(resp(0), "ignored"))
        assertNull(ShadowDialog.getLatestDialog())

        ErrorCodeUtils.RegisterErrno(40031, R.string.ui_standard_network_exception, showType = 1)
        assertTrue(ErrorCodeUtils.handleError(resp(40031), null))
        ShadowLooper.idleMainLooper()
        val toast = ShadowDialog.getLatestDialog() as GToast
        assertEquals(ToastStyle.POSITIVE, toast.style)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ui_standard_network_exception), toast.message)
    }
}
