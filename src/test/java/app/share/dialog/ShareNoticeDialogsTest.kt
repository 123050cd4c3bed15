package app.share.dialog

import android.graphics.Color
import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.renvenia.android.h.intelligence.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import share.ShareController

/** The share SDK's token copy and video notice dialogs: their button takes the configured colours, the close icon closes them. */
@RunWith(RobolectricTestRunner::class)
class ShareNoticeDialogsTest {
    private val controller = ShareController.InstanceHolder.INSTANCE
    private val savedConfig = controller.remoteConfig

    @After
    fun restore() {
        controller.remoteConfig = savedConfig
    }

    private fun activity() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun tokenCopyDialogTakesTheConfiguredButtonColourAndCloses() {
        controller.remoteConfig = JSONObject().put("token_button_text_color", "#00ff00")
        val dialog = TokenCopyDialogVariant(activity())
        dialog.show()
        assertEquals(Color.GREEN, dialog.findViewById<Button>(R.id.to_copy_btn).currentTextColor)

        dialog.findViewById<View>(R.id.close_icon).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun videoDialogClosesFromItsCloseIcon() {
        val dialog = VideoShareDialog(activity())
        dialog.show()
        assertTrue(dialog.isShowing)

        dialog.findViewById<View>(R.id.share_close_iv).performClick()
        assertFalse(dialog.isShowing)
    }
}
