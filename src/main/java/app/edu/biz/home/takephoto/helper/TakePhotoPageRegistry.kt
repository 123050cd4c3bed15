package app.edu.biz.home.takephoto.helper

import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/**
 * Holds the camera page that registered last, weakly, so others can reach it.
 */
object TakePhotoPageRegistry {
    private var page: WeakReference<Fragment>? = null

    fun register(fragment: Fragment) {
        page = WeakReference(fragment)
    }

    fun current(): Fragment? = page?.get()
}
