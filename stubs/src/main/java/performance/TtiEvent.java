// Stand-in for the Lynx engine's performance entry of a time to interactive (the engine is not served).
package performance;

import java.util.Map;

public class TtiEvent extends PerformanceEvent {
  public TtiEvent(Map<String, Object> data) {
    super(data);
  }
}
