package header.collect;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One contributor to the device-registration header: collectInfo writes its keys into the header
 * JSON and reports whether it succeeded, removeInfo takes them out again. The two flags are given
 * by each collector's constructor.
 */
public abstract class HeaderCollector {
    public final boolean required;
    public final boolean repeatable;

    public HeaderCollector(boolean required, boolean repeatable) {
        this.required = required;
        this.repeatable = repeatable;
    }

    public HeaderCollector() {
        this(false, false);
    }

    public abstract boolean collectInfo(JSONObject json) throws JSONException;

    /** Collectors that write no keys have none to remove. */
    public void removeInfo(JSONObject json) {
    }
}
