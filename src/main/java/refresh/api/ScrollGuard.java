/*
 * Reports whether scrolling up or down is possible, and accepts touch events.
 */
package refresh.api;

import android.view.MotionEvent;

public interface ScrollGuard {

    boolean canScrollUp();

    boolean canScrollDown();

    void handleTouch(MotionEvent event);
}
