/*
 * Pairs a list of event strings with an integer size supplied by the caller.
 */
package app.session;

import java.util.List;

public final class Batch {
    public final List<String> items;
    public final int size;

    public Batch(List<String> activeEvents, int mode) {
        size = mode;
        items = activeEvents;
    }
}
