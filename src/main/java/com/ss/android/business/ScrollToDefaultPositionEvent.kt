package com.ss.android.business

/** Posted (sticky) to scroll the take-photo subject tabs back to the default subject. */
class ScrollToDefaultPositionEvent
