// Stand-in for the Lynx engine's performance entry of a render pipeline run (the engine is not served).
package performance;

import java.util.Map;

public class PipelineEvent extends PerformanceEvent {
  public PipelineEvent(Map<String, Object> data) {
    super(data);
  }
}
