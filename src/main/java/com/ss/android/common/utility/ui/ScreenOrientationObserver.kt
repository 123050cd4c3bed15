package com.ss.android.common.utility.ui

import android.hardware.SensorManager
import android.view.OrientationEventListener
import com.ss.android.common.utility.context.BaseApplication

/** Device orientation in degrees, unrounded (see [ScreenOrientationListener] for the 0/90/180/270 form). */
abstract class ScreenOrientationObserver :
    OrientationEventListener(BaseApplication.getApplication(), SensorManager.SENSOR_DELAY_NORMAL)
