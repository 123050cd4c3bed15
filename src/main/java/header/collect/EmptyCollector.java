/*
 * A collector that adds nothing to the JSON yet still reports success by returning true.
 */
package header.collect;

import org.json.JSONObject;

public final class EmptyCollector extends HeaderCollector {
    public EmptyCollector() {
        super(true, false);
    }

    @Override
    public final boolean collectInfo(JSONObject json) {
        return true;
    }
}
