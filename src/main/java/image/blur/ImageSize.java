package image.blur;

/**
 * Pixel size of a loaded image, and whether it came from a prefetch that decoded nothing for the
 * caller.
 */
public final class ImageSize {
    public final int width;
    public final int height;
    public final boolean prefetched;

    public ImageSize(int width, int height, boolean prefetched) {
        this.width = width;
        this.height = height;
        this.prefetched = prefetched;
    }
}
