package com.ss.common.cropper

import android.view.ScaleGestureDetector

/** Hands the scale detector's callbacks to the crop gesture listener. */
class ScaleListener(listener: CropGestureListener) : ScaleGestureDetector.OnScaleGestureListener by listener
