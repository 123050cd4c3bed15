/*
 * Final subclass that only passes the context and the network-listening flag to TimedCallback's
 * constructor.
 */
package app.setup;

import android.content.Context;

/** Concrete {@link TimedCallback}. */
public final class NetworkTimeoutTask extends TimedCallback {

    public NetworkTimeoutTask(Context context, boolean listenForNetwork) {
        super(context, listenForNetwork);
    }
}
