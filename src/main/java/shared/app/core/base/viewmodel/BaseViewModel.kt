package shared.app.core.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ss.commonbusiness.context.load.CommonLoadState

/**
 * A view model whose state a caller can reset, with the load state its page shows.
 */
open class BaseViewModel : ViewModel() {
    val loadState = MutableLiveData<CommonLoadState>()
    protected open fun reset() {}
}
