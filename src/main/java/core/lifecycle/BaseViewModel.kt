package core.lifecycle

import androidx.lifecycle.ViewModel

/** The view models of the history pages: their state lives in LiveValues. */
open class BaseViewModel : ViewModel()
