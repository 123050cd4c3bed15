package com.ss.android.business.account.page

import android.content.Intent
import android.os.Looper
import android.view.View
import app.toast.ToastManager
import com.bytedance.android.ehi.ui.view.toast.GToast
import com.bytedance.rpc.RpcClient
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.letTheStartsCallsEnd
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.ss.commonbusiness.context.BaseActivity
import java.io.File
import java.lang.ref.WeakReference
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The profile photo page, started by its launcher: a photo makes Next tappable, and a profile
 * that cannot be saved (nothing answers on the RPC base URL) shows the network error.
 */
@RunWith(RobolectricTestRunner::class)
class ProfilePhotoAddActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aPhotoEnablesNextAndAFailedSaveShowsTheNetworkError() {
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty(RpcClient.BASE_URL_PROPERTY, "http://127.0.0.1:$closedPort")
        initJvmFresco(app)
        try {
            val host = Robolectric.buildActivity(CreateProfileActivity::class.java).setup().get() as BaseActivity
            ProfilePhotoAddActivity.launch(host, Intent().putExtra("create_profile_name", "Ann"))
            val started = shadowOf(app).nextStartedActivity
            ToastManager.currentToastRef = WeakReference(null)
            val page = Robolectric.buildActivity(ProfilePhotoAddActivity::class.java, started).setup().get()
            assertFalse(page.nextButton.isEnabled)

            page.avatarView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertNotNull(page.supportFragmentManager.findFragmentByTag("pick_pic"))

            // What the crop page hands back.
            val photo = File(app.cacheDir, "avatar.png").apply { writeBytes(ByteArray(16)) }
            page.updateAvatar(photo.path)
            assertTrue(page.nextButton.isEnabled)
            page.nextButton.performClick()
            val end = System.currentTimeMillis() + 10_000
            while (ShadowDialog.getLatestDialog() !is GToast && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals(app.getString(R.string.ui_standard_network_exception), (ShadowDialog.getLatestDialog() as GToast).message)
            assertEquals(View.GONE, page.findViewById<View>(R.id.lott_container).let { (it as android.view.ViewGroup).getChildAt(1) }.visibility)
        } finally {
            System.clearProperty(RpcClient.BASE_URL_PROPERTY)
            resetFresco()
            letTheStartsCallsEnd()
        }
    }
}
