package com.pribelor.business.fullpage.shortcut.addinfo

import android.os.Looper
import android.view.View
import android.widget.EditText
import app.photo.state.UIState
import com.pribelor.business.fullpage.shortcut.addinfo.uilayer.AddInfoShortcutPanel
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.ss.android.common.utility.context.IntentBundleCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The add-info panel, opened with the intent its navigator builds; its send hands the text back. */
@RunWith(RobolectricTestRunner::class)
class AddInfoShortcutPanelActivityTest {

    private fun open(lastState: UIState?): AddInfoShortcutPanelActivity {
        val input = AddInfoShortcutPanel.Input(lastState, 3, emptyMap())
        val intent = AddInfoShortcutPanel.Navigator.buildIntent(RuntimeEnvironment.getApplication(), input)
        val page = Robolectric.buildActivity(AddInfoShortcutPanelActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    private fun typeAndSend(page: AddInfoShortcutPanelActivity, text: String) {
        page.findViewById<EditText>(R.id.inputEdit).setText(text)
        shadowOf(Looper.getMainLooper()).idle()
        page.findViewById<View>(R.id.closeIcon).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun sendingHandsTheTypedTextBack() {
        val page = open(null)
        typeAndSend(page, "the second page is upside down")
        assertTrue(page.isFinishing)
        val key = shadowOf(page).resultIntent.getLongExtra("add_info_short_cut_panel_output_key", -1)
        val output = IntentBundleCache.removeObject(key) as AddInfoShortcutPanel.Output
        val follow = output.followAction as AddInfoShortcutPanel.Output.FollowAction.SendMsg
        assertEquals("the second page is upside down", follow.input)
        assertTrue(follow.inputUri.startsWith("text_resource_"))
    }

    /** Recreated (say on rotation), the page holds its one panel, restored into its container, and still sends. */
    @Test
    fun aRecreatedPageKeepsItsOnePanel() {
        val input = AddInfoShortcutPanel.Input(null, 3, emptyMap())
        val intent = AddInfoShortcutPanel.Navigator.buildIntent(RuntimeEnvironment.getApplication(), input)
        val controller = Robolectric.buildActivity(AddInfoShortcutPanelActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val page = controller.get()
        assertEquals(1, page.supportFragmentManager.fragments.count { it is AddInfoShortcutPanel })
        typeAndSend(page, "crop the left margin")
        assertTrue(page.isFinishing)
    }

    /** A photo whose upload failed keeps the panel open: nothing is sent until it is retried or removed. */
    @Test
    fun aFailedPhotoHoldsTheSend() {
        initJvmFresco(RuntimeEnvironment.getApplication())
        try {
            val failed = UIState("", "", listOf(UIState.PhotoItem.Err(0, "/no/such.jpg")), 3)
            val page = open(failed)
            typeAndSend(page, "see photo")
            assertFalse(page.isFinishing)
        } finally {
            resetFresco()
        }
    }
}
