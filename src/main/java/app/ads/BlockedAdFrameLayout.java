package app.ads;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

@Deprecated
public final class BlockedAdFrameLayout extends FrameLayout {

    @Override
    public final void addView(View view, int i, ViewGroup.LayoutParams layoutParams) {
        // throw null raises a NullPointerException, so each overridden call here fails.
        throw null;
    }

    @Override
    public final void bringChildToFront(View view) {
        throw null;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        throw null;
    }

    @Override
    public final void onVisibilityChanged(View view, int i) {
        throw null;
    }

    @Override
    public final void removeAllViews() {
        throw null;
    }

    @Override
    public final void removeView(View view) {
        throw null;
    }

    /**
     * The protected constructor passes a null Context to FrameLayout.
     */
    protected BlockedAdFrameLayout() {
        super(null);
    }
}
