package app.share.dialog

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.lifecycle3.ActivityStackManager
import app.share.ShareChannelDispatcher
import app.share.report.ShareResult
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitLifecycleCallbackTask
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.share.ShareManger
import com.ss.android.share.base.api.entity.ShareContent
import com.ss.android.share.base.api.entity.ShareStrategy
import com.ss.android.share.base.api.panel.ShareChannelType
import com.ss.android.share.base.impl.manager.ShareSdkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import share.ShareController
import share.config.ActivityProvider
import share.panel.SharePanelCallback

/** A share with the image token strategy shows the token dialog before the content goes to its channel. */
@RunWith(RobolectricTestRunner::class)
class TokenImageShareDialogTest {
    private val controller = ShareController.InstanceHolder.INSTANCE
    private val sdk = ShareSdkManager.InstanceHolder.INSTANCE
    private val savedProvider = controller.activityProvider
    private val savedContext = sdk.context
    private val events = mutableListOf<String>()

    @After
    fun restore() {
        controller.activityProvider = savedProvider
        sdk.context = savedContext
    }

    private fun share(): Pair<FragmentActivity, TokenImageShareDialog> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        controller.activityProvider = ActivityProvider { activity }
        sdk.context = activity.applicationContext
        return activity to shareOn(activity)
    }

    private fun shareOn(activity: FragmentActivity): TokenImageShareDialog {
        val content = ShareContent.Builder().build().apply {
            mTitle = "Photo solve"
            mTargetUrl = "https://h5.oak.example/s/9"
            mImage = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
            setShareChanelType(ShareChannelType.COPY_LINK)
            setShareStrategy(ShareStrategy.SHARE_WITH_IMAGE_TOKEN)
            mEventCallBack = object : SharePanelCallback {
                override fun onStart() {}
                override fun onCancel() {}
                override fun onResult(result: ShareResult) {}
                override fun onEnd() { events += "end" }
            }
        }
        assertTrue(ShareChannelDispatcher.shareWithStrategies(activity, content))
        return ShadowDialog.getLatestDialog() as TokenImageShareDialog
    }

    private fun copied(activity: FragmentActivity) =
        (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text

    @Test
    fun saveAndShareSendsTheContentToItsChannel() {
        val (activity, dialog) = share()
        assertEquals("Photo solve", dialog.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("https://h5.oak.example/s/9", dialog.findViewById<TextView>(R.id.token_content).text.toString())
        assertNull(copied(activity))

        dialog.findViewById<TextView>(R.id.to_save_and_share_btn).performClick()
        assertEquals("https://h5.oak.example/s/9", copied(activity))
        assertEquals(listOf("end"), events)
        // Closing after the share is no cancel: the callback hears no second end.
        dialog.dismiss()
        assertEquals(listOf("end"), events)
    }

    /** Started as the app starts it, the share SDK finds the app's top activity for the dialog. */
    @Test
    fun theStartedSdkOpensTheDialogOnTheAppsTopActivity() {
        val savedInitialized = sdk.initialized
        controller.activityProvider = null
        sdk.initialized = false
        try {
            ShareManger.initShareSdk(BaseApplication.instance)
            InitLifecycleCallbackTask.registerLifecycleCallbacks()
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            assertTrue(shareOn(activity).isShowing)
        } finally {
            sdk.initialized = savedInitialized
            ActivityStackManager.activityStack.clear()
        }
    }

    @Test
    fun closingWithoutSharingCancelsTheShare() {
        val (activity, dialog) = share()
        dialog.findViewById<android.view.View>(R.id.close_icon).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(listOf("end"), events)
        assertNull(copied(activity))
    }
}
