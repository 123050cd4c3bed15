/*
 * Event channel that delivers each posted value to every registered observer on the main thread
 * and drops each observer automatically when its owner is destroyed.
 */
package com.ss.android.common.utility.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import logging.Logger

class LiveEvent<T> {
    private var observers = ArrayList<Observer<T>>()

    fun observe(owner: LifecycleOwner, observer: Observer<T>) {
        val lifecycle = owner.lifecycle
        // A destroyed lifecycle would never dispatch ON_DESTROY, so an observer added now could
        // never be removed.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }

        // An observer already registered, even under another owner, is rejected and keeps its
        // first owner's lifetime.
        if (observer !in observers && observers.add(observer)) {
            lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    observers.remove(observer)
                    lifecycle.removeObserver(this)
                }
            })
        } else {
            Logger.warn("LiveEvent", "addIfAbsent fail for already contains this observer")
        }
    }

    fun postValue(value: T) {
        // Observers are called on the main thread, not on the caller's thread.
        MainThreadUtils.post {
            // The list is read when the posted task runs, so observers added after postValue but
            // before delivery also receive the value.
            observers.forEach {
                it.onChanged(value)
            }
        }
    }
}
