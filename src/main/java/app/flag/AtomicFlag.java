/*
 * Holds a boolean, initially false, in an AtomicBoolean, with one shared instance created lazily
 * by SingletonHolder.
 */
package app.flag;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicFlag {

    public final AtomicBoolean enabled = new AtomicBoolean(false);


    public AtomicFlag() {
    }

    public static final class SingletonHolder {

        public static final AtomicFlag INSTANCE = new AtomicFlag();

    }
}
