package app.live.room.page.action

import androidx.lifecycle.Observer
import com.pribelor.business.live.fragment.LiveRoomFragment

/** The open microphone icon fills up with the voice's volume (0 to 1). */
class VolumeObserver(private val fragment: LiveRoomFragment) : Observer<Float> {
    override fun onChanged(value: Float) {
        fragment.volumeDrawable.level = (value.coerceIn(0f, 1f) * 10000).toInt()
    }
}
