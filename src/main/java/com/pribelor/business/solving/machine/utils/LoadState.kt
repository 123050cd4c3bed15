package com.pribelor.business.solving.machine.utils

/** A bookmark load's outcome: running (a refresh shows the loading view), its data, or the server's code and message. */
sealed class LoadState {
    class Loading(val refresh: Boolean) : LoadState()

    class Success(val data: Any?) : LoadState()

    class Error(val code: Int = -1, val error: String? = null) : LoadState()
}
