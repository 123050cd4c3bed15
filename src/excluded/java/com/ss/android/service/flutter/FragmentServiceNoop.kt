package com.ss.android.service.flutter

import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity

import app.common.core.service.flutter.FragmentService

@Keep
class FragmentServiceNoop : FragmentService {

    fun showDDLPopup(activity: FragmentActivity) {
    }
}
