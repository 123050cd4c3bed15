// Stand-in for the Lynx engine's performance entry of a bundle load (the engine is not served).
package performance;

import java.util.Map;

public class BundleLoadEvent extends PerformanceEvent {
  public BundleLoadEvent(Map<String, Object> data) {
    super(data);
  }
}
