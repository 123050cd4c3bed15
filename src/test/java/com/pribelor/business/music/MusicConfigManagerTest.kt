package com.pribelor.business.music

import backend.BackendServer
import com.ss.android.business.ticket.idleUntil
import com.ss.android.business.ticket.withBackend
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.MusicPlayerConfig
import com.welsato.h.ei_music.proto.PB_EI_MUSIC
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.MusicSettings

/** The music list refresh: fetched only while the player is switched on, kept for the next start. */
@RunWith(RobolectricTestRunner::class)
class MusicConfigManagerTest {
    @After
    fun switchOff() {
        MusicConfigManager.savePlayerConfig(MusicPlayerConfig())
        MusicConfigManager.musicListLiveData.value = null
        MusicSettings.musicListJson = ""
        MusicConfigManager::class.java.getDeclaredField("hasRefreshedList").apply { isAccessible = true }
            .setBoolean(MusicConfigManager, false)
    }

    private fun BackendServer.lists() = stored("/ehi/music/list").size

    private fun refresh(backend: BackendServer, force: Boolean) {
        val before = backend.lists()
        MusicConfigManager.refreshMusicList(force)
        // a forced refresh finds the list of the one before: it waits for its own call too
        idleUntil { backend.lists() > before && MusicSettings.musicListJson.isNotEmpty() && MusicConfigManager.musicListLiveData.value != null }
    }

    @Test
    fun switchedOnPlayerFetchesAndKeepsTheList() = withBackend { backend ->
        backend.addMusic(PB_EI_MUSIC.Music().apply { musicName = "Rain"; musicUri = "tos/rain" })
        MusicConfigManager.savePlayerConfig(MusicPlayerConfig().apply { musicPlayerSwitch = true })
        refresh(backend, false)
        assertEquals(1, backend.lists())
        assertEquals("Rain", MusicConfigManager.musicListLiveData.value!!.musics.single().musicName)
        assertEquals("Rain", MusicConfigManager.loadCachedMusicList()!!.musics.single().musicName)
        // A second refresh keeps the list it has; a forced one fetches again.
        MusicConfigManager.refreshMusicList(false)
        refresh(backend, true)
        assertEquals(2, backend.lists())
    }

    @Test
    fun switchedOffPlayerFetchesNothing() = withBackend { backend ->
        MusicConfigManager.refreshMusicList(true)
        Thread.sleep(200)
        assertEquals(0, backend.lists())
        assertFalse(MusicConfigManager.hasRefreshedList)
    }
}
