/*
 * Constant holder; the nested Status class defines IDLE as 0.
 */
package app.share3;

public final class Defaults {

    public static final class Status {

        public static final int IDLE = 0;
    }
}
