package com.ss.android.business.main

/** Run once the tab widget has recorded the positions its switch animation needs. */
fun interface AnimationEndCallback : Runnable
