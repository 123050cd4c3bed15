// Stand-in for the Lynx engine's performance entry of a first meaningful paint (the engine is not served).
package performance;

import java.util.Map;

public class ActualFmpEvent extends PerformanceEvent {
  public ActualFmpEvent(Map<String, Object> data) {
    super(data);
  }
}
