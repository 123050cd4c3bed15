/*
 * Turns raw touch gestures on the camera view into gesture types for the CameraGestureLayout. A
 * single tap outside every excluded view, and any long press, set the layout's notify flag and
 * type. A horizontal fling is only recognised and logged, and only within fixed distance, drift
 * and speed limits. Taps and long presses do nothing when no layout was given.
 */
package com.ss.android.business.takephoto.view;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.welsato.common.camera.sdk.option.Gesture;
import com.ss.android.business.takephoto.utils.TakePhotoTracker;

import logging.Logger;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class GestureHandler extends GestureDetector.SimpleOnGestureListener {
    public final CameraGestureLayout gestureLayout;
    public final int flingMinDistance;
    public final int flingMaxOffset;
    public final int flingMinVelocity;

    @Override
    public final boolean onSingleTapUp(@Nullable MotionEvent event) {
        // A null layout means nothing can be notified, so the tap is reported as unhandled.
        CameraGestureLayout layout = this.gestureLayout;
        if (layout != null) {
            List<View> excludeLayout = layout.getExcludeLayout();
            // A tap inside any excluded view is not handled here
            boolean insideExcluded = false;
            // Each excluded view's screen position is compared with the tap's raw x and y. Bounds are
            // exclusive, so a tap exactly on an edge counts as outside.
            if (!excludeLayout.isEmpty() && event != null) {
                int[] location = new int[2];
                for (View view : excludeLayout) {
                    if (view != null) {
                        view.getLocationOnScreen(location);
                        int left = location[0];
                        int top = location[1];
                        if (event.getRawX() > (float) left && event.getRawX() < (float) (left + view.getWidth()) && event.getRawY() > (float) top && event.getRawY() < (float) (top + view.getHeight())) {
                            insideExcluded = true;
                            break;
                        }
                    }
                }
            }

            if (insideExcluded) {
                return false;
            }

            this.gestureLayout.setNotify(true);
            this.gestureLayout.setType(Gesture.TAP);
            // Besides marking the tap, this sets the tracker's static flag. Returning true
            // consumes the event.
            TakePhotoTracker.trackingEnabled = true;
            return true;
        }

        return false;
    }

    @Override
    public final boolean onFling(@Nullable MotionEvent event, @Nullable MotionEvent e2, float velocityX, float velocityY) {
        if (event != null && e2 != null) {
            // Flings whose vertical drift is more than 250 px are rejected before any horizontal
            // check.
            if (Math.abs(event.getY() - e2.getY()) > (float) this.flingMaxOffset) {
                return false;
            }

            // For example, a start x of 500 and an end x of 300 give a distance of 200, which is
            // over 120. If velocityX is -800, its absolute value is over 200, so this counts as a
            // right-to-left fling.
            if (event.getX() - e2.getX() > (float) this.flingMinDistance && Math.abs(velocityX) > (float) this.flingMinVelocity) {
                // left
                Logger.INSTANCE.d("CameraGestureLayout", "right--->left");
                return true;
            }

            // This is the mirror check for left-to-right movement. Velocity is compared by its
            // absolute value, so direction comes only from the positions.
            if (e2.getX() - event.getX() > (float) this.flingMinDistance && Math.abs(velocityX) > (float) this.flingMinVelocity) {
                // right
                Logger.INSTANCE.d("CameraGestureLayout", "left--->right");
                return true;
            }
        }

        return false;
    }

    @Override
    public final void onLongPress(@Nullable MotionEvent event) {
        // Unlike a tap, a long press does not check the excluded views.
        if (this.gestureLayout != null) {
            this.gestureLayout.setNotify(true);
            this.gestureLayout.setType(Gesture.LONG_TAP);
        }

    }

    public GestureHandler(CameraGestureLayout gestureLayout) {
        super();
        this.gestureLayout = gestureLayout;
        // These are pixel thresholds for a fling: minimum horizontal distance, maximum vertical
        // drift, and minimum horizontal speed (velocityX from GestureDetector).
        this.flingMinDistance = 120;
        this.flingMaxOffset = 250;
        this.flingMinVelocity = 200;
    }
}
