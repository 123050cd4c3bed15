package share.panel2

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.ss.android.share.base.api.entity.ShareContent
import com.ss.android.share.base.api.panel.PanelContent
import com.ss.android.share.base.impl.manager.ShareSdkManager
import com.ss.android.share.base.impl.network.model.PanelInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import share.ShareController
import sharesdk.ShareSdk

/** With no panel from the app's UI config, the share SDK opens its own panel with the configured channels. */
@RunWith(RobolectricTestRunner::class)
class SharePanelDialogTest {
    private val sdk = ShareSdkManager.InstanceHolder.INSTANCE
    private val savedPanels = sdk.panelList
    private val savedUiConfig = ShareController.InstanceHolder.INSTANCE.uiConfig

    @After
    fun restore() {
        sdk.panelList = savedPanels
        ShareController.InstanceHolder.INSTANCE.uiConfig = savedUiConfig
    }

    private fun open(image: Bitmap?): Pair<FragmentActivity, SharePanelDialog> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        sdk.context = activity.applicationContext
        sdk.panelList = listOf(PanelInfo().apply { panelId = "p1"; channelList = listOf("copy_link", "system") })
        ShareController.InstanceHolder.INSTANCE.uiConfig = null
        val content = ShareContent.Builder().build().apply { targetUrl = "https://h5.oak.example/s/3"; mImage = image }
        ShareSdk.showPanel(PanelContent.Builder(activity).panelContent.apply { mShareContent = content; mPanelId = "p1" })
        ShadowLooper.idleMainLooper()
        return activity to ShadowDialog.getLatestDialog() as SharePanelDialog
    }

    @Test
    fun pickedItemSharesThroughItsChannelAndClosesThePanel() {
        val (activity, dialog) = open(null)
        val row = dialog.findViewById<LinearLayout>(R.id.panel_rows).getChildAt(0) as RecyclerView
        row.measure(0, 0); row.layout(0, 0, 1080, 400)
        val titles = (0 until row.childCount).map { row.getChildAt(it).findViewById<android.widget.TextView>(R.id.text).text.toString() }
        assertEquals(listOf("copy_link", "system"), titles)

        row.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://h5.oak.example/s/3", clipboard.primaryClip!!.getItemAt(0).text)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun imageContentOpensTheLongImagePanel() {
        val (_, dialog) = open(Bitmap.createBitmap(100, 600, Bitmap.Config.ARGB_8888))
        val longImage = dialog.findViewById<ImageView>(R.id.long_image_view)
        assertNotNull((dialog as LongImageSharePanel).bitmap)
        assertEquals(View.VISIBLE, longImage.visibility)
        assertNotNull(longImage.drawable)
    }
}
