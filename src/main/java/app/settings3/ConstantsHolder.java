/*
 * An interface whose holder constant points at the single Default instance, a class with no other
 * members.
 */
package app.settings3;

import org.jetbrains.annotations.NotNull;

public interface ConstantsHolder {
    @NotNull
    Default holder = Default.INSTANCE;

    /** Default static holder object. */
    final class Default {
        public static final Default INSTANCE = new Default();
    }
}
