// Stand-in for the Lynx engine's performance entry of a background runtime start-up (the engine is not served).
package performance;

import java.util.Map;

public class BackgroundRuntimeInitEvent extends PerformanceEvent {
  public BackgroundRuntimeInitEvent(Map<String, Object> data) {
    super(data);
  }
}
