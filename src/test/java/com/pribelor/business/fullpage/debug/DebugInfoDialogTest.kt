package com.pribelor.business.fullpage.debug

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.TestBaseApplication
import com.ss.android.common.utility.extension.setParam
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The debug sheet, opened as the result page opens it, lists each line it is given, in order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class DebugInfoDialogTest {

    @Test
    fun showsOneRowPerLine() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = DebugInfoDialog()
        dialog.setParam(DebugInfoDialog.Param(listOf("request 1: ok", "request 2: timeout")))
        dialog.show(activity.supportFragmentManager, "debug")
        shadowOf(Looper.getMainLooper()).idle()

        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rvDebugInfo)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        assertEquals(2, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView as TextView
        assertEquals("request 1: ok", first.text.toString())
        dialog.requireView().findViewById<android.view.View>(R.id.copyAll).performClick()
    }
}
