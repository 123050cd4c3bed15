/*
 * LinearLayout that lets its content draw beyond its bounds, driven by overflow bit flags. After
 * each layout with a nonzero overflow, it turns off child clipping on itself and on a ViewGroup
 * parent. It then sets clip bounds on itself and on its first child, using the rect from
 * getBoundRectForOverflow.
 */
package ui.view;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import com.zenlafen.tasm.behavior.LynxContext;

public final class OverflowLinearLayout extends LinearLayout {

	public int overflow;

	public OverflowLinearLayout(LynxContext context) {
		super(context);
	}

	@Override
	public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (overflow != 0) {
			if (overflow != 0) {
				if (this.getParent() instanceof ViewGroup) {
					((ViewGroup) this.getParent()).setClipChildren(false);
				}
				this.setClipChildren(false);
			}
			Rect rect = this.getBoundRectForOverflow();
			ViewCompat.setClipBounds(this, rect);
			if (this.getChildAt(0) != null) {
				ViewCompat.setClipBounds(this.getChildAt(0), this.getBoundRectForOverflow());
			}
		}
	}

	/**
	 * Bit 1 widens the rect by one screen width on each side, and bit 2 by one screen height above
	 * and below. A value of exactly 3 returns null, which clears the clip bounds, and so does a
	 * context that is not a LynxContext. Example: a 100 by 50 view on a 1080-wide screen with
	 * overflow 1 gives Rect(-1080, 0, 1180, 50). Values with neither bit set give the view's own
	 * bounds.
	 */
	private Rect getBoundRectForOverflow() {
		if (overflow == 3) {
			return null;
		}
		if (this.getContext() instanceof LynxContext) {
			LynxContext lynxContext = (LynxContext) this.getContext();
			int width = this.getWidth();
			int height = this.getHeight();
			// Screen size comes from the LynxContext's metrics, not from the view's parent, so the
			// widening is the same for every view in that context.
			DisplayMetrics displayMetrics = lynxContext.screenMetrics;
			int horConstrained = getOverflow() & 1;
			int offsetHorizontal = 0;
			int genWidth = width;
			if (horConstrained != 0) {
				offsetHorizontal = 0 - displayMetrics.widthPixels;
				genWidth = width + displayMetrics.widthPixels * 2;
			}
			int genHeight = height;
			int offsetVertical = 0;
			if ((getOverflow() & 2) != 0) {
				offsetVertical = 0 - displayMetrics.heightPixels;
				genHeight = height + displayMetrics.heightPixels * 2;
			}
			return new Rect(offsetHorizontal, offsetVertical, genWidth + offsetHorizontal, genHeight + offsetVertical);
		}
		return null;
	}

	public int getOverflow() {
		return overflow;
	}

	public void setOverflow(int overflow) {
		this.overflow = overflow;
	}
}
