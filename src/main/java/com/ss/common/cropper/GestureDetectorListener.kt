package com.ss.common.cropper

import android.view.GestureDetector

/** Hands the gesture detector's callbacks to the crop gesture listener. */
class GestureDetectorListener(listener: CropGestureListener) : GestureDetector.OnGestureListener by listener
