/*
 * Exposes one shared signal queue instance, created once when the class is first initialized.
 */
package app.gartevan;

import org.jetbrains.annotations.NotNull;

public final class PayServiceFallback extends AbstractSignalQueue {

    @NotNull
    public final static PayServiceFallback instance;

    static {
        instance = new PayServiceFallback();
    }

}
