/*
 * Base filter variant whose event and parameter tests succeed on membership; createFilter builds
 * it when is_block is positive.
 */
package sampling;

import java.util.HashMap;
import java.util.HashSet;

public final class AllowEventFilter extends BaseEventFilter {

    public AllowEventFilter(HashSet<String> events, HashMap<String, HashSet<String>> params) {
        super(events, params);
    }

    @Override
    public boolean isEmpty() {
        // Empty only when both events and params are null or empty.
        if (events == null || events.isEmpty()) {
            if (params == null || params.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean matchesEvent(String event) {
        // Null events match nothing.
        return events != null && events.contains(event);
    }

    @Override
    public boolean matchesParam(HashSet<String> set, String key) {
        return set.contains(key);
    }
}
