// Stand-in for the AppLog SDK's header callback (outside SDK, not served): called with the event
// header that the SDK is building, to add custom fields.
package callback;

import org.json.JSONObject;

public interface HeaderCallback {
    void onCustomHeader(JSONObject header);
}
