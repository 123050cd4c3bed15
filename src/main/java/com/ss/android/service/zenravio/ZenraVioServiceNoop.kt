package com.ss.android.service.zenravio

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import zenravio.ZenraVioService

@Keep
class ZenraVioServiceNoop : ZenraVioService {
    override fun getZenraVio() {
    }

    /**
     * Starts as an empty string and never changes, because getZenraVio does nothing.
     */
    private val zenraVioStringLiveData = MutableLiveData<String>("")

    override fun getTutorConfResStringLiveData(): LiveData<String> = zenraVioStringLiveData
}
