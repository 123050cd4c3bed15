package com.ss.android.business

/** Posted on the app's event bus when a photo goes on to the crop page. */
class GoToCropEvent
