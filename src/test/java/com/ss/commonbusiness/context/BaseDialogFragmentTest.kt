package com.ss.commonbusiness.context

import android.view.KeyEvent
import androidx.fragment.app.FragmentActivity
import com.welsato.common.track.PageInfo
import com.welsato.common.track.TrackContextStack
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A dialog page on the base dialog fragment: it tracks itself as a page while shown and may keep the back key. */
@RunWith(RobolectricTestRunner::class)
class BaseDialogFragmentTest {
    class NoticeDialog(private val keepOnBack: Boolean) : BaseDialogFragment() {
        override fun fragmentLayoutId() = android.R.layout.simple_list_item_1
        override fun getEnterAnimation() = 0
        override fun getReenterAnimation() = 0
        override fun onBackPressed() = keepOnBack
    }

    @After
    fun clearStack() {
        TrackContextStack.contexts.clear()
    }

    private fun show(dialog: NoticeDialog): NoticeDialog {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        dialog.currentPageInfo = PageInfo.create("notice_dialog")
        dialog.show(activity.supportFragmentManager, "notice")
        ShadowLooper.idleMainLooper()
        return dialog
    }

    @Test
    fun shownDialogIsTheCurrentPageUntilDismissed() {
        var dismissed = 0
        val dialog = show(NoticeDialog(keepOnBack = false))
        dialog.setOnDismissCallback { dismissed++ }
        assertSame(dialog, TrackContextStack.getCurrent())

        dialog.dismiss()
        ShadowLooper.idleMainLooper()
        assertEquals(1, dismissed)
        assertTrue(TrackContextStack.contexts.none { it.get() === dialog })
    }

    private fun pressBack(dialog: NoticeDialog) {
        dialog.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dialog.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun backKeyIsKeptWhenThePageTakesIt() {
        val keeping = show(NoticeDialog(keepOnBack = true))
        pressBack(keeping)
        assertTrue(keeping.dialog!!.isShowing)

        val leaving = show(NoticeDialog(keepOnBack = false))
        pressBack(leaving)
        assertFalse(leaving.isAdded)
    }
}
