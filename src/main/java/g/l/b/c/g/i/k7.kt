package g.l.b.c.g.i

import android.view.View
import androidx.lifecycle.MutableLiveData

/** The app's small live-data and view helpers, under the name the community chat calls them by. */
object k7 {
    /** Sets [value] when the live data holds another one; true when it changed. */
    @JvmStatic
    fun <T> a(data: MutableLiveData<T>, value: T?): Boolean {
        if (data.value == value) return false
        data.value = value
        return true
    }

    /** A parameter that must be there. */
    @JvmStatic
    fun a(value: Any?) {
        requireNotNull(value)
    }

    @JvmStatic
    fun g(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun i(view: View) {
        view.visibility = View.VISIBLE
    }
}
