package shared.app.main.modules.common.view

import android.view.View

object ViewUtils {
    fun <T : View> setOnClick(view: T, onClick: (View) -> Unit) {
        view.setOnClickListener { onClick(it) }
    }

    /** Made on first use, from the main thread. */
    fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
}
