/*
 * Decode settings whose two sizes are each capped at 100; punch is always 1.0 and linear always
 * true.
 */
package blurhash;

public final class BlurParams {

    // Bitmap width, at most 100
    public final int componentsX;

    // Bitmap height, at most 100
    public final int componentsY;

    public final float punch;

    public final boolean linear;

    public BlurParams(int componentsX,
                      int componentsY) {
        // For example 300 becomes 100; zero or negative values pass through unchanged.
        this.componentsX = Math.min(componentsX, 100);
        this.componentsY = Math.min(componentsY, 100);
        this.punch = 1.0f;
        this.linear = true;
    }
}
