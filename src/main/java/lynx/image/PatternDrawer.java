package lynx.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;

/**
 * Draws an image's bitmap as a pattern over an area from its origin: the bitmap is placed by the
 * scale type and repeats past its edges.
 */
public final class PatternDrawer {
    private PatternDrawer() {
    }

    public static void drawPattern(int width, int height, int bitmapWidth, int bitmapHeight,
            LinkTapEvent.ScaleType scaleType, String src, String cacheKey, Canvas canvas, Bitmap bitmap) {
        if (width <= 0 || height <= 0 || bitmapWidth <= 0 || bitmapHeight <= 0) {
            return;
        }
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        Matrix matrix = new Matrix();
        scaleType.computeMatrix(bitmapWidth, bitmapHeight, new Rect(0, 0, width, height), matrix);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setShader(shader);
        canvas.drawRect(0, 0, width, height, paint);
    }
}
