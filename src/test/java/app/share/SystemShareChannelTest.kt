package app.share

import android.content.Intent
import app.share.report.ShareResult
import com.ss.android.share.base.api.entity.ShareContent
import com.ss.android.share.base.api.entity.ShareContentType
import com.ss.android.share.base.api.panel.ShareChannelType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import share.ShareController
import share.intent.ShareVideoCallback
import share.panel.SharePanelCallback

/** The system share channel opens the platform chooser and reports the result to the content. */
@RunWith(RobolectricTestRunner::class)
class SystemShareChannelTest {

    private val app = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<String>()
    private val callback = object : SharePanelCallback {
        override fun onStart() { events += "start" }
        override fun onCancel() { events += "cancel" }
        override fun onResult(result: ShareResult) { events += "result ${result.errorCode}" }
        override fun onEnd() { events += "end" }
    }

    private fun content(type: ShareContentType) = ShareContent().apply {
        systemShareType = type
        title = "How to solve x^2 = 4"
        targetUrl = "https://example.org/q/1"
        eventCallBack = callback
    }

    @Test
    fun textShareOpensChooserWithTitleAndLink() {
        assertTrue(SystemShareChannel(app).share(content(ShareContentType.TEXT)))

        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("How to solve x^2 = 4 https://example.org/q/1", send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(listOf("result 10000", "start"), events)
    }

    @Test
    fun fileShareWithoutActivityReportsFailureAndOpensNothing() {
        val content = content(ShareContentType.FILE).apply {
            fileUrl = "/sdcard/notes.pdf"
            fileName = "notes.pdf"
        }
        // A share SDK started by an earlier test hands on the app's top activity: none here.
        val controller = ShareController.InstanceHolder.INSTANCE
        val savedProvider = controller.activityProvider
        controller.activityProvider = null
        try {
            assertTrue(SystemShareChannel(app).share(content))
        } finally {
            controller.activityProvider = savedProvider
        }
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(listOf("result 10073"), events)
    }

    @Test
    fun loadedVideoWithoutAFileReportsFailureAndOpensNothing() {
        ShareVideoCallback(app, content(ShareContentType.VIDEO), ShareChannelType.SYSTEM)
            .onSuccess("/no/such/video.mp4")

        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(listOf("result 10066"), events)
    }

    @Test
    fun missingContentIsRefused() {
        assertFalse(SystemShareChannel(app).share(null))
    }
}
