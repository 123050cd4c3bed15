/*
 * Blur step that runs BlurUtils' iterative box blur with a fixed radius on the bitmap it receives.
 */
package image.blur;

import android.graphics.Bitmap;

import com.zenlafen.tasm.utils.BlurUtils;

public final class IterativeBoxBlur implements BlurProcessor {
    public String cachedKey;
    public final int radius;

    public IterativeBoxBlur(int i) {
        this.radius = i;
    }

    @Override // image.blur.BlurProcessor
    public final String getKey() {
        // The key is the radius as text, built on first use and reused afterwards; radius 8 gives
        // "8".
        if (this.cachedKey == null) {
            this.cachedKey = String.valueOf(this.radius);
        }
        return this.cachedKey;
    }

    @Override // image.blur.BlurProcessor
    public final void blur(Bitmap bitmap) {
        BlurUtils.iterativeBoxBlur(bitmap, this.radius);
    }

    @Override // image.blur.BlurProcessor
    public final String getName() {
        // Always returns the simple class name, "IterativeBoxBlur".
        return IterativeBoxBlur.class.getSimpleName();
    }
}
