// Stand-in for the Lynx engine's performance entry of a Lynx view start-up (the engine is not served).
package performance;

import java.util.Map;

public class LynxViewInitEvent extends PerformanceEvent {
  public LynxViewInitEvent(Map<String, Object> data) {
    super(data);
  }
}
