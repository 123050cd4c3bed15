/*
 * Holds reminder state as LiveData (countdowns, deadline counts and a task deadline date) and
 * provides a locale-independent yyyy-MM-dd date format factory.
 */
package com.ss.android.business.takephoto

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.text.SimpleDateFormat
import java.util.Locale

class ReminderViewModel : ViewModel() {

    enum class BubbleShowState {
        SHOW_ALL, HIDE, SHOW_ICON_ONLY

    }

    enum class ReminderType {
        POPUP,
        BUBBLE
    }

    val reminderExpireCountDown = MutableLiveData<Long>()

    val ddlCountDown = MutableLiveData<Long>()

    val ddlCount = MutableLiveData<Int>()

    val taskDDLCountDown = MutableLiveData<Long>()

    val taskDDLDate = MutableLiveData<Long>()

    val taskDDLCount = MutableLiveData<Int>()

    /**
     * Each call returns a new formatter, so callers never share one SimpleDateFormat instance.
     */
    fun createDateFormat() = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
}
