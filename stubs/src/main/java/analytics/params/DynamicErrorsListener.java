// Stand-in for the pay SDK's listener of the dynamic error map (analytics.params), which no registry
// serves: it is told the query_errors_map result.
package analytics.params;

import callback.TradeCallback;

public interface DynamicErrorsListener extends TradeCallback<Object> {
}
