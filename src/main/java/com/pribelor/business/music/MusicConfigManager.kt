/*
 * Holds the music player config and the music list in LiveData. Each is seeded at load from JSON
 * kept in MusicSettings and written back there whenever it is saved. refreshMusicList decides
 * whether a network fetch is needed and runs it on an IO coroutine, and only a successful fetch
 * marks the list refreshed and saves it.
 */
package com.pribelor.business.music

import com.ss.android.common.utility.GsonUtils
import logging.Logger
import settings.MusicSettings
import com.welsato.h.service.proto.Pb_I_Service
import network.isSuccess
import androidx.lifecycle.MutableLiveData
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.MusicPlayerConfig
import com.welsato.h.ei_music.proto.PB_EI_MUSIC.GetMusicListReq
import com.welsato.h.ei_music.proto.PB_EI_MUSIC.GetMusicListResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object MusicConfigManager {

    private val playerConfig = MutableLiveData<MusicPlayerConfig>(
        GsonUtils.fromJson(MusicSettings.musicPlayerConfigJson, MusicPlayerConfig::class.java)
    )
    val playerConfigLiveData
        get() = playerConfig

    private val musicListData = MutableLiveData<GetMusicListResp>(
        GsonUtils.fromJson(MusicSettings.musicListJson, GetMusicListResp::class.java)
    )
    val musicListLiveData
        get() = musicListData


    var refreshJob: Job? = null

    /**
     * Written from the IO coroutine and read by callers on other threads. It is set only after a
     * successful fetch, so after a failure the next unforced call fetches again.
     */
    @Volatile
    var hasRefreshedList: Boolean = false
        private set

    fun loadCachedMusicList(): GetMusicListResp? {
        return GsonUtils.fromJson(MusicSettings.musicListJson, GetMusicListResp::class.java)
    }

    fun refreshMusicList(force: Boolean) {
        // Forced calls always fetch. Unforced calls fetch until one fetch has succeeded, and
        // afterwards only while the list is still null.
        val needFetchList = !hasRefreshedList || force

        val playerSwitch = playerConfig.value?.musicPlayerSwitch ?: false

        Logger.d("MusicConfigManager","refreshMusicList $force hasRefreshListBefore $hasRefreshedList, switch: $playerSwitch")

        // With the player switch off, or with no config at all, nothing happens, not even the
        // forced cache clear.
        if (!playerSwitch) {
            return
        }

        if (force) {
            MusicSettings.musicListJson = ""

            // 清空缓存，并加读一次本地缓存
            musicListData.value = loadCachedMusicList()
        }

        // 如果已经缓存了列表，则直接取缓存
        if (musicListData.value != null && !needFetchList) return

        refreshJob?.cancel()
        refreshJob = GlobalScope.launch(Dispatchers.IO) {
            fetchMusicList()
        }

    }

    suspend fun fetchMusicList() {
        Logger.d("MusicConfigManager","refresh list interval")
        val req = GetMusicListReq()
        val listResponse = Pb_I_Service.getMusicListSync(req)
        if (listResponse.baseResp?.isSuccess() == true) {
            hasRefreshedList = true
            Logger.d("MusicConfigManager","refresh list success")
            saveMusicList(listResponse)
        } else {
            Logger.d("MusicConfigManager","refresh list fail")
        }
    }

    fun savePlayerConfig(response: MusicPlayerConfig) {
        // Uses setValue, so unlike saveMusicList this must be called on the main thread.
        this.playerConfig.value = response
        MusicSettings.musicPlayerConfigJson = GsonUtils.toJson(response)
    }

    /**
     * Called from the refresh's IO coroutine, so the list is posted to the main thread.
     */
    fun saveMusicList(response: GetMusicListResp?) {
        musicListData.postValue(response)
        // Persisted so that the next load of this object starts from the fetched list.
        MusicSettings.musicListJson = GsonUtils.toJson(response)
    }


}
