package base.core.app.ui.view.ext

import android.view.View

/** The chat ticket team views' helpers. */
object ViewUtils {
    /** A value made on first use, on the main thread that views live on. */
    fun <T> lazyValue(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

    fun visible(view: View) {
        view.visibility = View.VISIBLE
    }

    fun gone(view: View) {
        view.visibility = View.GONE
    }

    fun setVisible(view: View, visible: Boolean) = if (visible) visible(view) else gone(view)
}
