package app.common.base.widget.tutor

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.ss.commonbusiness.context.track.PageTrackable

/** The page that hosts the tutor progress float: the float shows only while the page is visible. */
interface TutorProgressProvider {
    fun isPageVisible(): Boolean

    fun lifecycleOwner(): LifecycleOwner

    fun hostFragment(): Fragment

    fun pageTrackNode(): PageTrackable
}
