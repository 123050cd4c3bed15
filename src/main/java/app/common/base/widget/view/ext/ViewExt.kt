package app.common.base.widget.view.ext

import android.view.View

/** The chat ticket team views' view helpers. */
fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/** Shows the view when [visible], hides it otherwise. */
fun View.show(visible: Boolean) = if (visible) show() else hide()

/** A tap on the view runs [action]. */
fun View.clicks(action: (View) -> Unit) = setOnClickListener(action)

/** A view looked up on first use, on the main thread that views live on. */
fun <T> lazyInit(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
