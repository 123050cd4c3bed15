// Stand-in for the Lynx engine's performance entry of any other kind (the engine is not served).
package performance;

import java.util.Map;

public class GenericPerformanceEvent extends PerformanceEvent {
  public GenericPerformanceEvent(Map<String, Object> data) {
    super(data);
  }
}
