/*
 * Copies each session's stored values into an anti-lost store. After flushing pending events, it
 * walks every session in sessionEvents, finds a service for it or assigns a free one, and saves
 * each non-empty value through that service. Keys already marked in sessionFlags are skipped.
 * ReportEnqueueTask reads the same sessionEvents from the same service object.
 */
package renmezo;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.simreporterdt.service.ISimAntiLostService;
import com.ss.android.ugc.aweme.simreporterdt.service.SimConvergeHolder;
import com.ss.android.ugc.aweme.simreporterdt.service.SimConvergeImpl;
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONObject;

public final class ReportFlushTask implements Runnable {
    @Override
    public final void run() {
        SimConvergeHolder.flushPendingEvents();
        SimConvergeImpl service = (SimConvergeImpl) SimConvergeHolder.getService();
        Iterator<String> it = service.sessionEvents.keySet().iterator();
        while (it.hasNext()) {
            String session = it.next();
            ISimAntiLostService antiLostService = service.getAntiLostService(session);
            if (antiLostService == null) {
                // With no service bound to the session, the first entry that is non-null, valid
                // and not in use is taken; with none, index stays -1 and the session is skipped.
                LinkedList<ISimAntiLostService> antiLostServices = (LinkedList<ISimAntiLostService>) service.antiLostServices;
                // Take the first valid service that is not in use yet
                int index = -1;
                for (int i = 0; i < antiLostServices.size(); i++) {
                    ISimAntiLostService candidate = antiLostServices.get(i);
                    if (candidate != null && candidate.checkStatus(ISimAntiLostService.Status.VALID_STATUS)
                            && !candidate.checkStatus(ISimAntiLostService.Status.USING_STATUS)) {
                        index = i;
                        break;
                    }
                }
                if (index >= 0 && index < antiLostServices.size()) {
                    antiLostService = antiLostServices.get(index);
                }
                // The chosen position is recorded in sessionIndex so the session keeps the same
                // service on later runs.
                if (antiLostService != null && !TextUtils.isEmpty(session) && index >= 0) {
                    service.sessionIndex.put(session, index);
                }
            }
            // A bound service that is no longer valid causes the whole session to be skipped.
            if (antiLostService != null && antiLostService.checkStatus(ISimAntiLostService.Status.VALID_STATUS)) {
                HashMap<String, String> sessionMap = service.getSessionMap(session);
                if (sessionMap != null && !sessionMap.isEmpty()) {
                    for (String key : sessionMap.keySet()) {
                        String value = sessionMap.get(key);
                        if (value != null && !value.isEmpty()) {
                            // For session s1 and key play, the flag key is s1_play.
                            String flagKey = session + "_" + key;
                            Boolean saved = (Boolean) false;
                            // saved stays false when the flag key is absent or maps to null, and
                            // otherwise takes the stored value, so pairs already saved are
                            // skipped.
                            if (!TextUtils.isEmpty(flagKey) && service.sessionFlags.containsKey(flagKey) && (saved = service.sessionFlags.get(flagKey)) == null) {
                                saved = (Boolean) false;
                            }
                            if (!saved.booleanValue()) {
                                // The flag is set before saving, so a value that fails JSON
                                // parsing below is not tried again on later runs.
                                if (!TextUtils.isEmpty(flagKey)) {
                                    service.sessionFlags.put(flagKey, true);
                                }
                                // With isSaveTag on, the value must parse as a JSON object, which
                                // gets isSaveTag set to 1; any exception skips the save for that
                                // key.
                                if (((Boolean) PlayerSettingCenter.isSaveTag.getValue()).booleanValue()) {
                                    try {
                                        JSONObject json = new JSONObject(value);
                                        json.put("isSaveTag", "1");
                                        antiLostService.save(session, key, json.toString());
                                    } catch (Exception ignored) {
                                    }
                                } else {
                                    antiLostService.save(session, key, value);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
