package com.ss.android.business.main.tab

import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.common.base.music.player.MusicStateHolder
import com.renvenia.android.h.intelligence.R
import com.ss.android.service.music.PlayState
import d.y.b.h.m.c.MusicTabModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The music tab shows the playing animation while music plays, and its icon otherwise. */
@RunWith(RobolectricTestRunner::class)
class MusicTabViewTest {
    @After
    fun idleMusic() {
        MusicStateHolder.getMusicStateLiveData().value = PlayState.INIT to PlayState.INIT
    }

    @Test
    fun tabFollowsThePlayingMusic() {
        val page = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = page.get()
        val tab = MusicTabView(activity)
        tab.bindTab(MusicTabModel("Music", selectedColor = Color.RED, normalColor = Color.GRAY), focus = true, darkBackground = false)
        val playing = tab.findViewById<View>(R.id.lvPlaying)
        val icon = tab.findViewById<View>(R.id.ivNormal)
        assertEquals(View.VISIBLE, icon.visibility)
        assertEquals(Color.RED, tab.findViewById<android.widget.TextView>(R.id.tv_title).currentTextColor)

        MusicStateHolder.getMusicStateLiveData().value = PlayState.PREPARING to PlayState.PLAY
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, playing.visibility)
        assertEquals(View.GONE, icon.visibility)

        MusicStateHolder.getMusicStateLiveData().value = PlayState.PAUSED to PlayState.PAUSED
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, playing.visibility)
        assertEquals(View.VISIBLE, icon.visibility)
        // The tab stops watching the music with its page.
        page.destroy()
    }
}
