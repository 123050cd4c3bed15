// Stand-in for the APM monitoring SDK (outside SDK and its server, not served; minified names as the
// app calls them): the monitors are not rebuilt. The values the monitor asks the app for
// on each report.
package apmparams;

import java.util.Map;

public interface DynamicParams {
    Map<String, String> getCommonParams();

    String getSessionId();

    long getUid();
}
