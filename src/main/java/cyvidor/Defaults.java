/*
 * Holds one shared instance in a static field, created when the class loads.
 */
package cyvidor;

import org.jetbrains.annotations.NotNull;

public final class Defaults {
    @NotNull
    public static final Defaults instance = new Defaults();
}
