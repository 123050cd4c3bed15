package com.ss.android.common.utility.context

import android.app.Activity
import com.ss.android.common.utility.utils.ChannelProperties

typealias OnPageDismissListener = DismissListener

/** The channel's meta properties (e.g. "meta_channel") under the name the pages use. */
typealias MetaPropertiesUtils = ChannelProperties

interface AdActivityStateListener {
    fun onActivityDestroy(activity: Activity?)
}
