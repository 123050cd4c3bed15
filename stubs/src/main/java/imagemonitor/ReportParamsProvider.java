// Stand-in for the image load monitor SDK (see ImageMonitor): gives extra report fields for a load's
// caller context; the pair is (whether to add them, the fields).
package imagemonitor;

import android.util.Pair;

import org.json.JSONObject;

public interface ReportParamsProvider {
    Pair provide(Object event, JSONObject params);
}
