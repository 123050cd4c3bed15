package com.common.base.ui.view.ext

import android.view.View
import com.ss.android.common.utility.context.BaseApplication
import ui.click.DebouncedClickListener

/** The history detail page's view and string helpers. */
object ViewUtils {
    fun getStringRes(resId: Int): String = BaseApplication.instance.getString(resId)

    /** A counted text: the string's one number placeholder takes [count]. */
    fun getPluralString(resId: Int, count: Int): String = BaseApplication.instance.getString(resId, count)

    /** Whether the chat page is asked to send all of its messages once; the caller's choice as given. */
    fun getSendAllOnceFlag(sendAllOnce: Boolean): Boolean = sendAllOnce

    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    fun gone(view: View?) = hide(view)

    fun isVisible(view: View?): Boolean = view?.visibility == View.VISIBLE

    /** A click that repeated taps within the debounce interval don't repeat. */
    fun setSafeClickListener(view: View?, listener: (View) -> Unit) {
        view?.setOnClickListener(DebouncedClickListener(View.OnClickListener(listener)))
    }

    /** The view's top on the screen, in pixels; 0 for a missing view. */
    fun getViewTop(view: View?): Int {
        val location = IntArray(2)
        view?.getLocationOnScreen(location)
        return location[1]
    }
}
