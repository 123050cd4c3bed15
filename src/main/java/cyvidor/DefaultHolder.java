/*
 * Stateless class whose one shared instance, INSTANCE, is created when the class loads.
 */
package cyvidor;

import org.jetbrains.annotations.NotNull;

public final class DefaultHolder {
    @NotNull
    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
