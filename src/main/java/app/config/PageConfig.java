package app.config;

import androidx.annotation.NonNull;

public final class PageConfig {
    @NonNull
    public final FlagPair flags;
    public final SizeSpec sizer;
    public final ListTransform transform;
    public final int count;


    /**
     * Only flags is marked non-null; sizer and transform may be null, and count has no range
     * check.
     */
    public PageConfig(@NonNull FlagPair flags, SizeSpec sizer, ListTransform transform, int count) {
        this.flags = flags;
        this.sizer = sizer;
        this.transform = transform;
        this.count = count;
    }

    public static final class Builder {
        public FlagPair flags;
        public SizeSpec sizer;
        public ListTransform transform;
        public int count;

        /**
         * Only flags gets a default here; sizer and transform stay null and count stays 0 until
         * set.
         */
        public Builder() {
            this.flags = FlagPair.DEFAULT;
        }

        /**
         * Copies every field, so build() on an untouched copy gives the same field values.
         */
        public Builder(@NonNull PageConfig config) {
            this.flags = FlagPair.DEFAULT;
            this.flags = config.flags;
            this.sizer = config.sizer;
            this.transform = config.transform;
            this.count = config.count;
        }

        @NonNull
        public final PageConfig build() {
            return new PageConfig(flags, sizer, transform, count);
        }
    }
}
