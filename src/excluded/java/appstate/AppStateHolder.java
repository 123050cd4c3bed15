/*
 * Holds process-wide single instances, all created once when the class loads: a shared instance of
 * itself, an atomic initialized flag that starts false, and one default AppStateHelper.
 */
package appstate;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

public final class AppStateHolder {

    @NotNull
    public static final AppStateHolder self = new AppStateHolder();

    @NotNull
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    @NotNull
    public static final AppStateHelper defaultHelper = new AppStateHelper();
}
