package com.ss.android.business.community.helper

import androidx.lifecycle.Lifecycle

/** The lifecycle a page's helpers follow, with whether they start active. */
class LifecycleHelper(val lifecycle: Lifecycle, var active: Boolean)
