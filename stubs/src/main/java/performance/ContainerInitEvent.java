// Stand-in for the Lynx engine's performance entry of a container start-up (the engine is not served).
package performance;

import java.util.Map;

public class ContainerInitEvent extends PerformanceEvent {
  public ContainerInitEvent(Map<String, Object> data) {
    super(data);
  }
}
