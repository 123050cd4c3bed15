package app.edu.biz.home.widget

import androidx.fragment.app.Fragment
import com.welsato.common.track.ITrackHandler

/**
 * The page that hosts the tutor float view: its track handler and the fragment itself.
 */
interface TutorFloatProvider {
    fun getTrackHandler(): ITrackHandler

    fun getHostFragment(): Fragment
}
