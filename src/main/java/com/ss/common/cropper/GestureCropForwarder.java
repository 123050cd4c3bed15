package com.ss.common.cropper;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * call back class
 */
public final class GestureCropForwarder extends CropGestureListener  {

    /**
     * This holds the image view as its GestureCallback. It may be null, so every forward checks it
     * first.
     */
    public final CropGestureListener.GestureCallback callback;
    public GestureCropForwarder(GestureCropImageView callback) {
        this.callback = callback;
    }

    /**
     * Detected pinching two finger scaling an event.
     *
     * @param detector The detector reporting the event - use this to
     *                 retrieve extended info about event state.
     */
    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        if (callback != null) {
            callback.onScale(detector);
        }
        // Returning true marks each event as handled, so the detector measures the next scale
        // factor from this event, not from the gesture start.
        return true;
    }

    /**
     * The callback runs before the base method. Returning true keeps onScale and onScaleEnd
     * coming.
     */
    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        if (callback != null) {
            callback.onScaleStart();
        }
        super.onScaleBegin(detector);
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
        if (callback != null) {
            callback.onScaleFinish();
        }
        super.onScaleEnd(detector);
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        if (callback != null) {
            callback.onSingleTap();
        }
        super.onSingleTapConfirmed(e);
        return false;
    }

    /**
     * @param e click location
     */
    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        if (callback != null) {
            callback.onDoubleTapped();
        }
        super.onDoubleTap(e);
        return false;
    }

    /**
     * @param e click location
     */
    @Override
    public final boolean onDown(MotionEvent e) {
        if (callback != null) {
            callback.onTouchDown();
        }
        super.onDown(e);
        return false;
    }

    /**
     * @param e1 previous touch location
     * @param e2 current touch location
     * @param distanceX changes
     * @param distanceY changes
     * @return boolean
     */
    @Override
    public final boolean onScroll(
        MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (callback != null) {
            // The distances are boxed to Float here. Each is the previous scroll position minus
            // the current one.
            callback.onScrolled(e1, e2, distanceX, distanceY);
        }
        super.onScroll(e1, e2, distanceX, distanceY);
        return false;
    }


}
