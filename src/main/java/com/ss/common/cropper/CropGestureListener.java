package com.ss.common.cropper;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Every touch callback here returns false. Only onScaleBegin returns true. Subclasses do their
 * work by overriding these methods.
 */
public class CropGestureListener implements
    GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener,
    ScaleGestureDetector.OnScaleGestureListener {

    public CropGestureListener() {
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        if (e != null) {
            e.getX();
            e.getY();
            e.getRawX();
            e.getRawY();
        }
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (e != null) {
            e.getX();
            e.getY();
            e.getRawX();
            e.getRawY();
        }
        return false;
    }

    /**
     * The detector calls this only after the double-tap timeout passes with no second tap, so a
     * double tap is not also reported here.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (e != null) {
            e.getX();
            e.getY();
            e.getRawX();
            e.getRawY();
        }
        return false;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        if (e != null) {
            e.getX();
            e.getY();
            e.getRawX();
            e.getRawY();
        }
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent e) {
        if (e != null) {
            e.getX();
            e.getY();
            e.getRawX();
            e.getRawY();
        }
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        if (e != null) {
            e.getX();
            e.getY();
            e.getRawX();
            e.getRawY();
        }
    }

    /**
     * GestureDetector returns this value from onTouchEvent for a down event, so false reports the
     * down as unhandled.
     */
    @Override // android.view.GestureDetector$OnGestureListener
    public boolean onDown(MotionEvent e) {
        if (e != null) {
            e.getX();
            e.getY();
            e.getRawX();
            e.getRawY();
        }
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }


    // ---------------- Scale Gestures  ------------------------

    /**
     * Detected pinching two finger scaling an event.
     * This base implementation throws; subclasses override it.
     *
     * @param scaleListener The detector reporting the event - use this to
     *                      retrieve extended info about event state.
     */
    @Override
    public boolean onScale(ScaleGestureDetector scaleListener) {
        // throw null raises a NullPointerException, so any instance given to a
        // ScaleGestureDetector must be a subclass that overrides onScale.
        throw null;
    }

    /**
     * Responds to the beginning of a scaling gesture. Reported by
     * new pointers going down.
     *
     * @param detector The detector reporting the event - use this to
     *                 retrieve extended info about event state.
     * @return True if the scaling event should be handled,
     *         false if the event should be ignored.
     */
    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        if (detector != null) {
            detector.getFocusX();
            detector.getFocusY();
        }
        // ScaleGestureDetector goes on to call onScale and onScaleEnd only when this returns true.
        // With false the gesture is ignored.
        return true;
    }

    /**
     * Responds to the end of a scale gesture. Reported by existing
     * pointers going up.
     *
     * @param detector The detector reporting the event - use this to
     * retrieve extended info about event state.
     */
    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        if (detector != null) {
            detector.getFocusX();
            detector.getFocusY();
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Both events are null-checked because the platform may pass a null first event.
        if (e1 != null && e2 != null) {
            e1.getX();
            e1.getY();
            e1.getRawX();
            e1.getRawY();
        }
        return false;
    }


    public interface GestureCallback {

        void onTouchDown();

        void onSingleTap();

        void onDoubleTapped();

        void onScrolled(
            MotionEvent e1, MotionEvent e2, Float distanceX, Float distanceY);

        void onScale(ScaleGestureDetector detector);

        void onScaleStart();

        void onScaleFinish();
    }

}
