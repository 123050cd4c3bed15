package com.ss.android.business.community.detail

import android.view.View
import androidx.lifecycle.MutableLiveData

/** The community chat's small live-data and view helpers. */
object ViewStateHelper {
    /** Sets [value] when the live data holds another one; true when it changed. */
    @JvmStatic
    fun <T> setIfChanged(data: MutableLiveData<T>, value: T?): Boolean {
        if (data.value == value) return false
        data.value = value
        return true
    }

    /** A parameter that must be there. */
    @JvmStatic
    fun requireParam(value: Any?) {
        requireNotNull(value)
    }

    @JvmStatic
    fun gone(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun visible(view: View) {
        view.visibility = View.VISIBLE
    }
}
