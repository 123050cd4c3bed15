package app.ads;

import h20.s_2;

@Deprecated
public final class AdOptions {
    public final boolean startMuted;
    public final int adChoicesPlacement;
    public final int imageOrientation;
    public final boolean customControlsRequested;
    public final int mediaAspectRatio;
    public final s_2 videoOptions;
    public final boolean requestMultipleImages;

    /**
     * Copies the builder's fields once, so later changes to the builder do not affect this
     * instance.
     */
    public AdOptions(Builder builder) {
        this.startMuted = builder.startMuted;
        this.adChoicesPlacement = builder.adChoicesPlacement;
        this.imageOrientation = builder.imageOrientation;
        this.customControlsRequested = builder.customControlsRequested;
        this.mediaAspectRatio = builder.mediaAspectRatio;
        this.videoOptions = builder.videoOptions;
        this.requestMultipleImages = builder.requestMultipleImages;
    }

    public static final class Builder {
        public boolean startMuted;
        public int adChoicesPlacement;
        public int imageOrientation;
        public boolean customControlsRequested;
        public int mediaAspectRatio;
        public s_2 videoOptions;
        public boolean requestMultipleImages;

        /**
         * Only adChoicesPlacement (-1) and mediaAspectRatio (1) get non-zero defaults; the
         * booleans start false, imageOrientation starts at 0 and videoOptions starts null.
         */
        public Builder() {
            this.adChoicesPlacement = -1;
            this.mediaAspectRatio = 1;
        }
    }
}
