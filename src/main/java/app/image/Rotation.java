/*
 * Holds a degree value and a deferred flag, where -1 degrees means no fixed angle. EXIF_DEFERRED
 * and NONE both use -1 and differ only in the deferred flag, which equals and hashCode both
 * include.
 */
package app.image;

public final class Rotation {
    public static final Rotation EXIF_DEFERRED = new Rotation(-1, true);
    public static final Rotation NONE = new Rotation(-1, false);
    public final int degrees;
    public final boolean deferred;

    public final int getDegrees() {
        // Returns the stored angle unless it is -1. For -1 it throws IllegalStateException, so
        // getDegrees fails on both EXIF_DEFERRED and NONE.
        if (!(degrees == -1)) {
            return degrees;
        }
        throw new IllegalStateException("Rotation is set to use EXIF");
    }

    public Rotation(int degrees, boolean deferred) {
        this.degrees = degrees;
        this.deferred = deferred;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Rotation)) {
            return false;
        }
        Rotation other = (Rotation) obj;
        if (degrees != other.degrees || deferred != other.deferred) {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        Integer boxedDegrees = this.degrees;
        Boolean boxedDeferred = this.deferred;
        int deferredHash = 0;
        int hashCode = boxedDegrees == null ? 0 : boxedDegrees.hashCode();
        if (boxedDeferred != null) {
            deferredHash = boxedDeferred.hashCode();
        }
        // Autoboxing never yields null, so the result is (degrees + 31) * 31 plus 1231 when
        // deferred is true or 1237 when false. Example: NONE gives (-1 + 31) * 31 + 1237 = 2167.
        return ((hashCode + 31) * 31) + deferredHash;
    }

    @Override
    public final String toString() {
        return String.format(null, "%d defer:%b", new Object[]{degrees, deferred});
    }
}
