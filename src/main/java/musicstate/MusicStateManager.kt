package musicstate

import androidx.lifecycle.MutableLiveData
import app.common.base.music.player.MusicStateHolder
import com.ss.android.service.music.MediaData
import com.ss.android.service.music.PlayState
import music.MusicService

/** The music service as the background service reads and publishes its states. */
object MusicStateManager : MusicService by MusicStateHolder {
    @get:JvmName("musicStateLiveDataValue")
    val musicStateLiveData: MutableLiveData<Pair<PlayState, PlayState>>
        get() = getMusicStateLiveData()

    @get:JvmName("musicMediaLiveDataValue")
    val musicMediaLiveData: MutableLiveData<MediaData?>
        get() = getMusicMediaLiveData()

    @get:JvmName("musicBufferingLiveDataValue")
    val musicBufferingLiveData: MutableLiveData<Boolean>
        get() = getMusicBufferingLiveData()
}
