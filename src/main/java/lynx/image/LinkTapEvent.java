package lynx.image;

import android.graphics.Matrix;
import android.graphics.Rect;

/**
 * The ways the image element fits its content into its bounds. A scale type sets the matrix that
 * maps content of a given size into the bounds.
 */
public final class LinkTapEvent {
    private LinkTapEvent() {
    }

    public interface ScaleType {
        /**
         * Content stretched to the bounds; ImageDrawable draws it straight into them, with no
         * matrix.
         */
        BaseScaleType PASS_THROUGH = new BaseScaleType() {
            @Override
            public void computeMatrix(int contentWidth, int contentHeight, Rect bounds, Matrix out) {
                out.setScale(bounds.width() / (float) contentWidth, bounds.height() / (float) contentHeight);
                out.postTranslate(bounds.left, bounds.top);
            }
        };

        /** Sets {@code out} to map content of the given size into {@code bounds}. */
        void computeMatrix(int contentWidth, int contentHeight, Rect bounds, Matrix out);
    }

    /** The base of the scale types an ImageDrawable is made with. */
    public abstract static class BaseScaleType implements ScaleType {
    }
}
