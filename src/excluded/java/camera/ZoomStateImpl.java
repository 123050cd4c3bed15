/*
 * Immutable holder for one zoom state, with equality and hashing based on the exact bit patterns
 * of its four floats.
 */
package camera;

public final class ZoomStateImpl extends ZoomState {

    public final float zoomRatio;

    public final float maxZoomRatio;

    public final float minZoomRatio;

    public final float linearZoom;

    public ZoomStateImpl(float zoomRatio,
                         float maxZoomRatio,
                         float minZoomRatio,
                         float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.linearZoom = linearZoom;
    }

    @Override
    public float a() {
        return maxZoomRatio;
    }

    @Override
    public float b() {
        return minZoomRatio;
    }

    @Override
    public float c() {
        return zoomRatio;
    }

    @Override
    public float getLinearZoom() {
        return linearZoom;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Any ZoomState subclass can compare equal, since only accessor values are checked, not
        // the concrete class.
        if (object instanceof ZoomState) {
            ZoomState other = (ZoomState) object;
            // Comparing bit patterns rather than using == makes NaN equal to itself and tells 0.0f
            // apart from -0.0f. That keeps equals consistent with hashCode.
            return Float.floatToIntBits(zoomRatio) == Float.floatToIntBits(other.c())
                    && Float.floatToIntBits(maxZoomRatio) == Float.floatToIntBits(other.a())
                    && Float.floatToIntBits(minZoomRatio) == Float.floatToIntBits(other.b())
                    && Float.floatToIntBits(linearZoom) == Float.floatToIntBits(other.getLinearZoom());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds in each field by multiplying by 1000003 and then xoring, in the same field order
        // that equals uses. Int overflow simply wraps, so equal states always hash alike.
        int h = 1;
        h *= 1000003;
        h ^= Float.floatToIntBits(zoomRatio);
        h *= 1000003;
        h ^= Float.floatToIntBits(maxZoomRatio);
        h *= 1000003;
        h ^= Float.floatToIntBits(minZoomRatio);
        h *= 1000003;
        return h ^ Float.floatToIntBits(linearZoom);
    }

    @Override
    public String toString() {
        // Lists all four fields by name, for logging.
        return "ImmutableZoomState{"
                + "zoomRatio=" + zoomRatio + ", "
                + "maxZoomRatio=" + maxZoomRatio + ", "
                + "minZoomRatio=" + minZoomRatio + ", "
                + "linearZoom=" + linearZoom
                + "}";
    }
}
