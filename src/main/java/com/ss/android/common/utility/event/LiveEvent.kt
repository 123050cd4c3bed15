/*
 * Delivers posted values on the main thread to observers tied to a lifecycle. observe registers
 * each observer once and hooks the lifecycle so the observer is removed on ON_DESTROY. A lifecycle
 * that is already destroyed registers nothing. postValue reads the observer list only when the
 * queued block runs, so observers added before then also receive the value.
 */
package com.ss.android.common.utility.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.ss.android.common.utility.utils.MainThreadHandler
import com.ss.android.common.utility.extension.addIfAbsent
import logging.AppLogger

class LiveEvent<T> {
    private val observers = ArrayList<Observer<T>>()

    fun observe(lifecycle: Lifecycle, observer: Observer<T>) {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        val result = observers.addIfAbsent(observer)
        if (result) {
            lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    // Removing the hook as well means the lifecycle no longer references this
                    // event after destroy.
                    observers.remove(observer)
                    lifecycle.removeObserver(this)
                }
            })
        } else {
            // On a duplicate, no second destroy hook is attached, so the observer is not called
            // twice per value.
            AppLogger.w("LiveEvent", "addIfAbsent fail for already contains this observer")
        }
    }

    fun observe(owner: LifecycleOwner, observer: Observer<T>) = observe(owner.lifecycle, observer)

    fun postValue(value: T) {
        MainThreadHandler.postToMainThread {
            val iterator = observers.iterator()
            while (iterator.hasNext()) {
                iterator.next().onChanged(value)
            }
        }
    }
}
