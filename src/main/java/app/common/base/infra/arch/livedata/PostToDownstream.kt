package app.common.base.infra.arch.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** A LiveData that hands each value of this one on to its own observers. */
fun <T> LiveData<T>.postToDownstream(): LiveData<T> = MediatorLiveData<T>().also { downstream ->
    downstream.addSource(this) { downstream.value = it }
}
