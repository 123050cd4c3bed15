package app.common.base.util.state.ext

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ss.commonbusiness.context.load.CommonLoadState

/**
 * Moves the load state to [state]; false, and nothing changes, when it is already there (a second
 * Loading while one request runs). Off the main thread the value is posted.
 */
fun MutableLiveData<CommonLoadState>.updateState(state: CommonLoadState): Boolean {
    if (value == state) return false
    if (Looper.myLooper() == Looper.getMainLooper()) value = state else postValue(state)
    return true
}
