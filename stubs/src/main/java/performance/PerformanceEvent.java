// Stand-in for the Lynx engine's performance entry (the engine is a renderer no registry serves):
// the values the native side reported, with their entry type and name.
package performance;

import java.util.Collections;
import java.util.Map;

public class PerformanceEvent {
  public final Map<String, Object> data;

  public PerformanceEvent(Map<String, Object> data) {
    this.data = Collections.unmodifiableMap(data);
  }

  public String getEntryType() {
    return (String) data.get("entryType");
  }

  public String getName() {
    return (String) data.get("name");
  }
}
