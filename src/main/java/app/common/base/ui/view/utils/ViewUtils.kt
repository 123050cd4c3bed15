package app.common.base.ui.view.utils

import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ThreadManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/** The chat rating's string and request helpers. */
object ViewUtils {
    fun getString(resId: Int): String = BaseApplication.instance.getString(resId)

    /** A request run in the background whose answer arrives on the main thread. */
    fun <T> applySchedulers(observable: Observable<T>): Observable<T> =
        observable.subscribeOn(ThreadManager.backgroundScheduler()).observeOn(AndroidSchedulers.mainThread())
}
