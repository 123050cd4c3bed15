/*
 * Exposes one shared signal queue instance, created once when the class is first initialized.
 */
package app.gartevan;

import org.jetbrains.annotations.NotNull;

public final class PayServiceDefault extends AbstractSignalQueue {

    @NotNull
    public final static PayServiceDefault instance;

    static {
        instance = new PayServiceDefault();
    }

}
