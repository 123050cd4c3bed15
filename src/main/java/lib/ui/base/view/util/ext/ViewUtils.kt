package lib.ui.base.view.util.ext

import android.view.View
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.common.android.ui.base.view.ViewUtils as RateViewUtils

/** The chat refund row's view helpers. */
object ViewUtils {
    /** [source] run off the main thread, its results delivered on the main thread. */
    fun <T> async(source: Observable<T>): Observable<T> =
        source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun show(view: View) = RateViewUtils.show(view)

    fun hide(view: View) = RateViewUtils.hide(view)

    fun setClickListener(view: View, listener: (View) -> Unit) = RateViewUtils.onClick(view, listener)

    fun setDrawables(textView: TextView, left: Int?, top: Int?, right: Int?, bottom: Int?) =
        RateViewUtils.setCompoundDrawables(textView, left, top, right, bottom)
}
