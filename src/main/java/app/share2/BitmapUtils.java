/*
 * Shrinks a bitmap whose lossless PNG encoding exceeds 512000 bytes, scaling both sides by one
 * factor.
 */
package app.share2;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;

public final class BitmapUtils {
    public static Bitmap compressBitmap(Bitmap bitmap) {
        float f;
        int length;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        do {
            f = 512000.0f;
            length = byteArrayOutputStream.toByteArray().length;
            if (length <= 512000) {
                break;
            }
            // The square root is taken because the factor scales both width and height: a
            // 2048000-byte encoding gives sqrt(0.25) = 0.5, which halves each side and leaves
            // about a quarter of the pixels.
            f = (float) Math.sqrt(f / length);
            break;
        } while (f < 1.0f);
        float f2 = f;
        Matrix matrix = new Matrix();
        // Small images come back as the same object; a new bitmap is created only when scaling
        // happens.
        if (f2 >= 1.0f) {
            return bitmap;
        }
        matrix.setScale(f2, f2);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
