// Stand-in for the APM monitor SDK's upload listener (outside SDK, not served): told how a log upload
// ended.
package slardar;

import org.json.JSONObject;

public interface MonitorListener {
    void onReport(JSONObject report, boolean success);
}
