package com.ss.android.business.profile.header

import android.widget.FrameLayout

/**
 * 认证气泡View。
 */
class ProfileVerifyBubble protected constructor() : FrameLayout(null)
