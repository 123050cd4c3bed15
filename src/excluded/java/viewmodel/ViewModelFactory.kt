package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory for creating [ViewModel] instances
 */
class ViewModelFactory(
    vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> b(
        modelClass: Class<T>,
        extras: MutableCreationExtras
    ): T {
        // Stays null when no initializer matches the class, which leads to the exception below.
        var viewModel: T? = null
        // every initializer for the class is run; the last one registered decides the result
        for (initializer in initializers) {
            if (initializer.modelClass == modelClass) {
                viewModel = initializer.initializer.invoke(extras) as? T
            }
        }
        // A class with no matching initializer and a null result from the last match both end
        // here.
        return viewModel
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }

}
