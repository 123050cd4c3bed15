/*
 * Interface whose DEFAULT constant is bound to the single INSTANCE of its nested Instance class.
 */
package holder;

import org.jetbrains.annotations.NotNull;

public interface Holder {

    @NotNull
    public static final Instance DEFAULT = Instance.INSTANCE;

    public final class Instance {

        public static final Instance INSTANCE = new Instance();
    }
}
