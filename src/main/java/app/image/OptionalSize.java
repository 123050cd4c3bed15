/*
 * Width and height pair compared by value. In the text form, Integer.MAX_VALUE marks a dimension
 * as absent.
 */
package app.image;

public final class OptionalSize {
    public final int height;
    public final int width;

    public OptionalSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OptionalSize)) {
            return false;
        }
        OptionalSize optionalSize = (OptionalSize) obj;
        if (width != optionalSize.width || height != optionalSize.height) {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Example: width 2 and height 3 hash to (2 + 31) * 31 + 3 = 1026.
        return ((width + 31) * 31) + height;
    }

    @Override
    public final String toString() {
        Object[] parts = new Object[2];
        int w = width;
        // A dimension equal to Integer.MAX_VALUE prints as nothing, so width 100 with height
        // Integer.MAX_VALUE prints as 100-.
        parts[0] = w == Integer.MAX_VALUE ? "" : Integer.toString(w);
        int h = height;
        parts[1] = h == Integer.MAX_VALUE ? "" : Integer.toString(h);
        return String.format(null, "%s-%s", parts);
    }
}
