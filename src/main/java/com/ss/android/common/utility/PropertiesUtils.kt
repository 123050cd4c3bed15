package com.ss.android.common.utility

import com.ss.android.common.utility.utils.ChannelProperties

/** The channel properties under the name some callers use. */
typealias PropertiesUtils = ChannelProperties
