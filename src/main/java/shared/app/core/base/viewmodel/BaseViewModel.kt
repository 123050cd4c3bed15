package shared.app.core.base.viewmodel

import androidx.lifecycle.ViewModel

/**
 * A view model whose state a caller can reset.
 */
open class BaseViewModel : ViewModel() {
    protected open fun reset() {}
}
