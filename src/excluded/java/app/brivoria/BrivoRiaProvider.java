/*
 * Declares a notifier interface and an event-service interface, both extending the bus type a_2,
 * plus a static getter that passes the UgEventService class to b_2.a and returns its result.
 */
package app.brivoria;

import android.content.Context;
import android.os.Bundle;

import apiurl.DrabeTiaConfig;

import java.util.Map;

import org.json.JSONObject;

public final class BrivoRiaProvider {

  public interface UgNotifier extends com.ss.android.ug.bus.a_2 {

    void onNotify();
  }

  public interface UgEventService extends com.ss.android.ug.bus.a_2 {

    DrabeTiaConfig getDialogConfig();

    Map<String, String> getConfigMap();

    boolean isReady();

    void refresh();

    boolean isEnabled();

    void restoreState(Bundle state);

    void onEvent(
      Context context,
      String tag, String label, String refer,
      long target, long referTarget,
      JSONObject extra
    );

    void dismiss();
  }

  public static UgEventService getBrivoRia() {
    // Nothing is cached or null-checked here, so each call returns whatever b_2.a yields at that
    // moment.
    return com.ss.android.ug.bus.b_2.a(UgEventService.class);
  }
}
