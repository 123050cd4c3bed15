package ks;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Log of the RPC serializer's fallbacks (no ADAPTER field, no adapter for a type). The first one
 * happens for every model class, so it is written at debug level.
 */
public final class ErrorLog {
    private static final Logger LOGGER = Logger.getLogger("rpc");

    private ErrorLog() {
    }

    public static void log(String message) {
        LOGGER.log(Level.FINE, message);
    }
}
