/*
 * Implements MusicService without any playback. Its actions return without effect, controller and
 * fragment lookups give null, and the config, user-start and local-music queries report false. The
 * only state is two focus flags, which the setters store and the plain getters return unchanged.
 * Each LiveData getter builds a new holder per call with a fixed idle value, so separate calls
 * hand out separate objects.
 */
package com.ss.android.service.music

import android.app.Activity

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData

import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.MusicPlayerConfig
import com.ss.commonbusiness.context.BaseFragment

import kotlin.Pair

import music.MusicController
import music.MusicService

@Keep
class MusicServiceNoop : MusicService {
    /**
     * Changed only by setInFocusing and read by getInFocusing, and no other method here reacts to
     * it.
     */
    private var inFocusing: Boolean = false
    private var pauseByAudioFocusLoss: Boolean = false
    override fun refreshMusicList(force: Boolean) {
        return
    }

    override fun getSupportMediaController(): MusicController? {
        return null
    }

    override fun isConfigEnable(): Boolean {
        return false
    }

    override fun isUserStart(): Boolean {
        return false
    }

    /**
     * The argument is discarded, so isUserStart still returns false afterwards.
     */
    override fun setUserStart(userStart: Boolean) {
    }

    override fun saveConfig(config: MusicPlayerConfig) {
        return
    }

    override fun stopMusic() {
        return
    }

    override fun toNextMusic() {
        return
    }

    override fun startMusicService(activity: Activity) {
    }

    override fun stopMusicService(activity: Activity) {
    }

    override fun cleanMusicCache(silent: Boolean) {
        return
    }

    override fun getMusicBufferingLiveData(): MutableLiveData<Boolean> {
        return MutableLiveData(false)
    }

    override fun getMusicStateLiveData(): MutableLiveData<Pair<PlayState, PlayState>> {
        // Both the first and the second value start at PlayState.INIT.
        return MutableLiveData(Pair(PlayState.INIT, PlayState.INIT))
    }

    override fun getMusicMediaLiveData(): MutableLiveData<MediaData?> {
        return MutableLiveData(null)
    }

    fun getPauseByAudioFocusLoss(): Boolean {
        return pauseByAudioFocusLoss
    }

    override fun setPauseByAudioFocusLoss(pauseByAudioFocusLoss: Boolean) {
        this.pauseByAudioFocusLoss = pauseByAudioFocusLoss
    }

    fun getInFocusing(): Boolean {
        return inFocusing
    }

    override fun setInFocusing(inFocusing: Boolean) {
        this.inFocusing = inFocusing
    }

    fun resumePlayIfNeed() {
        return
    }

    fun getMusicFragment(): BaseFragment? {
        return null
    }

    override fun curMusicIsLocal(): Boolean {
        return false
    }

    /**
     * The argument is ignored, so curMusicIsLocal keeps returning false.
     */
    override fun setCurMusicIsLocal(isLocal: Boolean) {
        return
    }
}
