/*
 * Holds a nested Defaults class whose constant defaultValue is zero.
 */
package app.share.media;

public final class ShareConstants {

    public ShareConstants() {
    }

    public static final class Defaults {

        public static final int defaultValue = 0;

        static {
            new ShareConstants();
        }
    }
}
