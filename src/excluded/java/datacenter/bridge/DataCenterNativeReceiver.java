/*
 * Forwards a native event carrying the current aweme id to the DataCenter business-event API.
 * getEventKeys advertises the single key it handles, and onReceive acts only when that key
 * arrives.
 */
package datacenter.bridge;

import com.calvimex.amjet.ttdatacenter.IDCNativeEvent;
import com.calvimex.datacenter.api.DataCenter;

import java.util.ArrayList;
import java.util.List;

import nativeevent.NativeEventReceiver;

public final class DataCenterNativeReceiver implements NativeEventReceiver {
    @Override // nativeevent.NativeEventReceiver
    public final String getName() {
        return "DataCenterNativeReceive";
    }

    @Override // nativeevent.NativeEventReceiver
    public final List<String> getEventKeys() {
        ArrayList arrayList = new ArrayList();
        arrayList.add("tiktok_update_current_aweme_id");
        return arrayList;
    }

    @Override // nativeevent.NativeEventReceiver
    public final void onReceive(Object obj, String str) {
        if (obj != null) {
            obj.toString();
        }
        // A null key throws NullPointerException here, before the comparison runs.
        str.getClass();
        if (str.equals("tiktok_update_current_aweme_id")) {
            int value = IDCNativeEvent.DataCenterEventUpdateCurrentAwemeId.getValue();
            // The payload must be a String or null; any other type throws ClassCastException.
            String awemeId = (String) obj;
            DataCenter.getInstance().businessEvent(value, awemeId);
        }
    }
}
