package com.ss.android.common.utility.extension

import androidx.lifecycle.MutableLiveData

// Helper extensions for safer LiveData value updates.
fun <T> MutableLiveData<T>.setValueIfChanged(value: T, comparator: ((T?, T?) -> Boolean)? = null): Boolean {
    // A true comparator result forces the update. A false one still falls back to the != check, so
    // the comparator can never suppress an update.
    val changed = comparator?.invoke(this.value, value) == true || this.value != value
    if (changed) {
        this.value = value
    }
    return changed
}

fun <T> MutableLiveData<T>.postValueIfChanged(value: T) {
    if (this.value != value) {
        this.postValue(value)
    }
}

fun <T> MutableLiveData<T>.safeSetValue(value: T) = setValueSafely(value)

fun <T> MutableLiveData<T>.setLiveValue(value: T) = setValueSafely(value)

fun <T> MutableLiveData<T>.postValueSafely(value: T) = setValueSafely(value)

/** Sets the value when it changed (as [setValueIfChanged] decides), from any thread as [setValueSafely] does. */
fun <T> MutableLiveData<T>.updateValueSafely(value: T, comparator: ((T?, T?) -> Boolean)?): Boolean =
    (comparator?.invoke(this.value, value) == true || this.value != value).also { if (it) setValueSafely(value) }
