package viewmodel

import androidx.lifecycle.ViewModel

/**
 * Represents a mechanism which is used to create a [ViewModel]
 */
class ViewModelInitializer<T: ViewModel>(
    val modelClass: Class<T>,
    val initializer: (CreationExtras) -> T
)
