package music

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.ss.android.service.music.MediaData
import com.ss.android.service.music.PlayState
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.MusicPlayerConfig

/**
 * The background music service: its list, config, playback and the states it publishes
 * (`MusicStateManager` implements it, `MusicServiceNoop` does nothing).
 */
interface MusicService {
    fun refreshMusicList(force: Boolean)

    fun getSupportMediaController(): MusicController?

    fun isConfigEnable(): Boolean

    fun isUserStart(): Boolean

    fun setUserStart(userStart: Boolean)

    fun saveConfig(config: MusicPlayerConfig)

    fun stopMusic()

    fun toNextMusic()

    fun startMusicService(activity: Activity)

    fun stopMusicService(activity: Activity)

    fun cleanMusicCache(silent: Boolean)

    fun getMusicBufferingLiveData(): MutableLiveData<Boolean>

    fun getMusicStateLiveData(): MutableLiveData<Pair<PlayState, PlayState>>

    fun getMusicMediaLiveData(): MutableLiveData<MediaData?>

    fun setPauseByAudioFocusLoss(pauseByAudioFocusLoss: Boolean)

    fun setInFocusing(inFocusing: Boolean)

    fun curMusicIsLocal(): Boolean

    fun setCurMusicIsLocal(isLocal: Boolean)
}
