package com.pribelor.business.music

import com.ss.android.business.ticket.idleUntil
import com.ss.android.business.ticket.withLocalRpc
import com.welsato.h.comm_base.proto.PB_Base
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.MusicPlayerConfig
import com.welsato.h.ei_music.proto.PB_EI_MUSIC
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.MusicSettings

/** The music list refresh: fetched only while the player is switched on, kept for the next start. */
@RunWith(RobolectricTestRunner::class)
class MusicConfigManagerTest {
    private val asked = java.util.concurrent.CopyOnWriteArrayList<String>()
    private val list = PB_EI_MUSIC.GetMusicListResp().apply {
        baseResp = PB_Base.BaseResp().apply { error = PB_Base.BaseError() }
        musics = listOf(PB_EI_MUSIC.Music().apply { musicName = "Rain"; musicUri = "tos/rain" })
    }

    @After
    fun switchOff() {
        MusicConfigManager.savePlayerConfig(MusicPlayerConfig())
        MusicConfigManager.musicListLiveData.value = null
        MusicSettings.musicListJson = ""
        MusicConfigManager::class.java.getDeclaredField("hasRefreshedList").apply { isAccessible = true }
            .setBoolean(MusicConfigManager, false)
    }

    private fun refresh(force: Boolean) = withLocalRpc({ path -> if (path.startsWith("/ehi/music/")) asked += path; list }) {
        val before = asked.size
        MusicConfigManager.refreshMusicList(force)
        // a forced refresh finds the list of the one before: it waits for its own call too
        idleUntil { asked.size > before && MusicSettings.musicListJson.isNotEmpty() && MusicConfigManager.musicListLiveData.value != null }
    }

    @Test
    fun switchedOnPlayerFetchesAndKeepsTheList() {
        MusicConfigManager.savePlayerConfig(MusicPlayerConfig().apply { musicPlayerSwitch = true })
        refresh(false)
        assertEquals(listOf("/ehi/music/list"), asked)
        assertEquals("Rain", MusicConfigManager.musicListLiveData.value!!.musics.single().musicName)
        assertEquals("Rain", MusicConfigManager.loadCachedMusicList()!!.musics.single().musicName)
        // A second refresh keeps the list it has; a forced one fetches again.
        MusicConfigManager.refreshMusicList(false)
        refresh(true)
        assertEquals(2, asked.size)
    }

    @Test
    fun switchedOffPlayerFetchesNothing() {
        withLocalRpc({ path -> if (path.startsWith("/ehi/music/")) asked += path; list }) {
            MusicConfigManager.refreshMusicList(true)
            Thread.sleep(200)
        }
        assertTrue(asked.isEmpty())
        assertFalse(MusicConfigManager.hasRefreshedList)
    }
}
