package app.tokendialog

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.share.recognize.ShareRecognizeDialogController
import com.renvenia.android.h.intelligence.R
import com.ss.android.share.base.api.entity.TokenImageInfoBean
import com.ss.android.share.base.api.entity.TokenInfoBean
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import share.ShareController
import share.config.CacheLoader
import share.config.EventSink
import share.config.ShareAppConfig

@RunWith(RobolectricTestRunner::class)
class TokenDialogsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup()
    private val share = ShareController.InstanceHolder.INSTANCE
    private val opened = mutableListOf<String>()
    private val clicks = mutableListOf<String>()
    private val token = TokenInfoBean(
        "A shared page", "Watch", "app://page/1", listOf(TokenImageInfoBean("https://img.example/1")),
        TokenInfoBean.ShareUserInfo("Ann", "app://user/ann")
    )

    init {
        share.bitmapSource = object : ShareAppConfig {
            override fun getConfig(): JSONObject? = null
            override fun openUrl(activity: Activity, url: String) {
                opened += url
            }
        }
        share.resourceProvider = object : EventSink {
            override fun onLog() {}
            override fun onEvent(event: String, params: JSONObject) {
                clicks += params.getString("click_result")
            }
        }
        share.cacheLoader = CacheLoader { _, callback ->
            callback.onSuccess(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        }
    }

    @After
    fun tearDown() {
        share.bitmapSource = null
        share.resourceProvider = null
        share.cacheLoader = null
        share.remoteConfig = null
        activity.destroy()
    }

    private fun show(dialog: TokenDialogBase, info: TokenInfoBean = token): TokenDialogBase {
        ShareRecognizeDialogController(activity.get(), info, dialog)
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun eachTokenDialogShowsTheTokenAndOpensItsPage() {
        val a = activity.get()
        for (dialog in listOf(ArticleNoPicDialog(a), ArticleWithPicDialog(a), VideoLoginDialog(a), TiktokLoginDialog(a))) {
            show(dialog)
            assertEquals("A shared page", dialog.titleView.text.toString())
            assertEquals("Watch", dialog.tokenButton.text.toString())
            assertEquals("This share comes from Ann", dialog.findViewById<TextView>(R.id.share_user_info).text.toString())
            val cover = dialog.findViewById<ImageView>(R.id.cover_img)
            if (cover != null) assertTrue(cover.drawable is BitmapDrawable)

            (cover ?: dialog.tokenButton).performClick()
            assertFalse(dialog.isShowing)
        }
        assertEquals(List(4) { "app://page/1" }, opened)
        assertEquals(List(4) { "submit" }, clicks)
    }

    @Test
    fun theSharerRowOpensTheSharerAndCloseOrDismissReportWithoutOpening() {
        val a = activity.get()
        show(ArticleNoPicDialog(a)).findViewById<View>(R.id.share_user_info_layout).performClick()
        show(ArticleNoPicDialog(a)).closeIcon.performClick()
        val noSharer = show(ArticleWithPicDialog(a), TokenInfoBean("t", null, "app://page/2", null, null))
        assertEquals(View.GONE, noSharer.findViewById<View>(R.id.share_user_info_layout).visibility)
        noSharer.dismiss()

        assertEquals(listOf("app://user/ann"), opened)
        assertEquals(listOf("submit", "close", "cancel"), clicks)
    }
}
