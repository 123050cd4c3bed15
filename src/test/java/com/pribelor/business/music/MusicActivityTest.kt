package com.pribelor.business.music

import android.graphics.drawable.ColorDrawable
import android.graphics.Color
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The music page opens on its dark layout and goes through its whole life cycle. */
@RunWith(RobolectricTestRunner::class)
class MusicActivityTest {
    @Test
    fun opensOnItsDarkLayoutAndCloses() {
        val controller = Robolectric.buildActivity(MusicActivity::class.java).setup()
        val root = controller.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        assertEquals(Color.BLACK, (root.background as ColorDrawable).color)
        controller.pause().stop().destroy()
    }
}
