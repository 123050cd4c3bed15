package core.lifecycle

import androidx.lifecycle.MutableLiveData

/**
 * A value its page observes: update sets it on the calling (main) thread, dispatch hands it over
 * from any thread, as the RPC callbacks do.
 */
class LiveValue<T> : MutableLiveData<T>() {
    fun update(value: T) {
        setValue(value)
    }

    fun dispatch(value: T) {
        postValue(value)
    }
}
