// Stand-in for the Lynx engine's element event with details (the engine is not served; its class
// keeps the short names the callers use): addressed by the element's sign, b adds a detail value.
package z90;

import com.zenlafen.tasm.event.LynxCustomEvent;

import java.util.HashMap;
import java.util.Map;

public class b_2 extends LynxCustomEvent {
  private final Map<String, Object> details = new HashMap<>();

  public b_2(int sign, String name) {
    super(sign, name);
  }

  public void b(Object value, String key) {
    details.put(key, value);
  }

  @Override
  public Map<String, Object> getParams() {
    return details;
  }
}
