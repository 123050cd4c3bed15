// Stand-in for the Lynx engine's performance entry of a first contentful paint (the engine is not served).
package performance;

import java.util.Map;

public class FcpEvent extends PerformanceEvent {
  public FcpEvent(Map<String, Object> data) {
    super(data);
  }
}
