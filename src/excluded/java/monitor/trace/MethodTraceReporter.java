/*
 * A Runnable that sends one evil_method_tracing event through the ReportManager singleton. The
 * section name given at construction goes under evil_method_section in the category JSON.
 */
package monitor.trace;

import org.json.JSONException;
import org.json.JSONObject;

import events.MonitorEvent;
import reporting.ReportManager;

public final class MethodTraceReporter implements Runnable {
    public final String sectionName;

    public MethodTraceReporter(String sectionName) {
        this.sectionName = sectionName;
    }

    @Override
    public void run() {
        // A JSONException from put drops the report silently.
        try {
            JSONObject category = new JSONObject();
            category.put("evil_method_section", this.sectionName);

            ReportManager.getInstance().report(new MonitorEvent("evil_method_tracing", 0, null, category, null, null));
        } catch (JSONException e) {
            // Ignored
        }
    }
}
