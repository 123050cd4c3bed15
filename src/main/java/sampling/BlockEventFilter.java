/*
 * Base filter variant that inverts membership, so events and parameter keys outside the stored
 * sets match; it never reports empty, and createFilter builds it when is_block is 0 or missing.
 */
package sampling;

import java.util.HashMap;
import java.util.HashSet;

public final class BlockEventFilter extends BaseEventFilter {
    public BlockEventFilter(HashSet<String> events, HashMap<String, HashSet<String>> params) {
        super(events, params);
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean matchesEvent(String event) {
        return !events.contains(event);
    }

    @Override
    public boolean matchesParam(HashSet<String> set, String key) {
        return !set.contains(key);
    }
}
