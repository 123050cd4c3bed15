package d.y.b.h.m.c

import androidx.lifecycle.Observer
import com.ss.android.business.main.tab.MusicTabView
import com.ss.android.service.music.PlayState

/** Shows the music tab as playing while the music heads for play, and redraws it on each change. */
class MusicStateObserver(private val tab: MusicTabView) : Observer<Pair<PlayState, PlayState>> {
    override fun onChanged(value: Pair<PlayState, PlayState>) {
        tab.playing = value.second == PlayState.PLAY
        tab.updateState(tab.focused, tab.darkBackground)
    }
}
