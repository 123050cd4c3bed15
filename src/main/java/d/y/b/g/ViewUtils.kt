package d.y.b.g

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.ss.android.common.utility.extension.hide as hideView
import com.ss.android.common.utility.extension.show as showView

/** The music tab's view helpers. */
object ViewUtils {
    /** The page the view is on: its context when that is a page, else its view tree's owner. */
    fun findLifecycleOwner(view: View): LifecycleOwner? =
        view.context as? LifecycleOwner ?: view.findViewTreeLifecycleOwner()

    fun show(view: View?) = view.showView()

    fun hide(view: View?) = view.hideView()
}
